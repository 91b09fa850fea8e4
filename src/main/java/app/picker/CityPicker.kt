package app.picker

import android.content.Context
import android.widget.LinearLayout
import android.widget.NumberPicker
import androidx.appcompat.app.AlertDialog

/**
 * 省-市两列选择弹窗，结果为 [省, 市]。第一项“保密”单独成列。
 */
object CityPicker {

    private const val SECRET = "保密"

    // 省级行政区及其地级行政区
    private val cities: List<Pair<String, List<String>>> = listOf(
        SECRET to listOf(SECRET),
        "北京" to listOf("北京"),
        "天津" to listOf("天津"),
        "上海" to listOf("上海"),
        "重庆" to listOf("重庆"),
        "河北" to "石家庄,唐山,秦皇岛,邯郸,邢台,保定,张家口,承德,沧州,廊坊,衡水".split(","),
        "山西" to "太原,大同,阳泉,长治,晋城,朔州,晋中,运城,忻州,临汾,吕梁".split(","),
        "内蒙古" to "呼和浩特,包头,乌海,赤峰,通辽,鄂尔多斯,呼伦贝尔,巴彦淖尔,乌兰察布,兴安盟,锡林郭勒盟,阿拉善盟".split(","),
        "辽宁" to "沈阳,大连,鞍山,抚顺,本溪,丹东,锦州,营口,阜新,辽阳,盘锦,铁岭,朝阳,葫芦岛".split(","),
        "吉林" to "长春,吉林,四平,辽源,通化,白山,松原,白城,延边".split(","),
        "黑龙江" to "哈尔滨,齐齐哈尔,鸡西,鹤岗,双鸭山,大庆,伊春,佳木斯,七台河,牡丹江,黑河,绥化,大兴安岭".split(","),
        "江苏" to "南京,无锡,徐州,常州,苏州,南通,连云港,淮安,盐城,扬州,镇江,泰州,宿迁".split(","),
        "浙江" to "杭州,宁波,温州,嘉兴,湖州,绍兴,金华,衢州,舟山,台州,丽水".split(","),
        "安徽" to "合肥,芜湖,蚌埠,淮南,马鞍山,淮北,铜陵,安庆,黄山,滁州,阜阳,宿州,六安,亳州,池州,宣城".split(","),
        "福建" to "福州,厦门,莆田,三明,泉州,漳州,南平,龙岩,宁德".split(","),
        "江西" to "南昌,景德镇,萍乡,九江,新余,鹰潭,赣州,吉安,宜春,抚州,上饶".split(","),
        "山东" to "济南,青岛,淄博,枣庄,东营,烟台,潍坊,济宁,泰安,威海,日照,临沂,德州,聊城,滨州,菏泽".split(","),
        "河南" to "郑州,开封,洛阳,平顶山,安阳,鹤壁,新乡,焦作,濮阳,许昌,漯河,三门峡,南阳,商丘,信阳,周口,驻马店,济源".split(","),
        "湖北" to "武汉,黄石,十堰,宜昌,襄阳,鄂州,荆门,孝感,荆州,黄冈,咸宁,随州,恩施,仙桃,潜江,天门,神农架".split(","),
        "湖南" to "长沙,株洲,湘潭,衡阳,邵阳,岳阳,常德,张家界,益阳,郴州,永州,怀化,娄底,湘西".split(","),
        "广东" to "广州,韶关,深圳,珠海,汕头,佛山,江门,湛江,茂名,肇庆,惠州,梅州,汕尾,河源,阳江,清远,东莞,中山,潮州,揭阳,云浮".split(","),
        "广西" to "南宁,柳州,桂林,梧州,北海,防城港,钦州,贵港,玉林,百色,贺州,河池,来宾,崇左".split(","),
        "海南" to "海口,三亚,三沙,儋州".split(","),
        "四川" to "成都,自贡,攀枝花,泸州,德阳,绵阳,广元,遂宁,内江,乐山,南充,眉山,宜宾,广安,达州,雅安,巴中,资阳,阿坝,甘孜,凉山".split(","),
        "贵州" to "贵阳,六盘水,遵义,安顺,毕节,铜仁,黔西南,黔东南,黔南".split(","),
        "云南" to "昆明,曲靖,玉溪,保山,昭通,丽江,普洱,临沧,楚雄,红河,文山,西双版纳,大理,德宏,怒江,迪庆".split(","),
        "西藏" to "拉萨,日喀则,昌都,林芝,山南,那曲,阿里".split(","),
        "陕西" to "西安,铜川,宝鸡,咸阳,渭南,延安,汉中,榆林,安康,商洛".split(","),
        "甘肃" to "兰州,嘉峪关,金昌,白银,天水,武威,张掖,平凉,酒泉,庆阳,定西,陇南,临夏,甘南".split(","),
        "青海" to "西宁,海东,海北,黄南,海南,果洛,玉树,海西".split(","),
        "宁夏" to "银川,石嘴山,吴忠,固原,中卫".split(","),
        "新疆" to "乌鲁木齐,克拉玛依,吐鲁番,哈密,昌吉,博尔塔拉,巴音郭楞,阿克苏,克孜勒苏,喀什,和田,伊犁,塔城,阿勒泰".split(","),
        "台湾" to listOf("台湾"),
        "香港" to listOf("香港"),
        "澳门" to listOf("澳门"),
    )

    class CityPickerHolder(private val context: Context) {
        private var selected: Array<String>? = null
        private var listener: ((Array<String>) -> Unit)? = null

        fun setSelected(selected: Array<String>) = apply { this.selected = selected }

        fun setOnCityPickListener(listener: (Array<String>) -> Unit) = apply { this.listener = listener }

        fun build(): AlertDialog {
            val provincePicker = NumberPicker(context)
            val cityPicker = NumberPicker(context)
            fun showCities(province: Int) {
                val list = cities[province].second
                cityPicker.displayedValues = null
                cityPicker.minValue = 0
                cityPicker.maxValue = list.size - 1
                cityPicker.displayedValues = list.toTypedArray()
            }
            provincePicker.descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS
            cityPicker.descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS
            provincePicker.displayedValues = cities.map { it.first }.toTypedArray()
            provincePicker.minValue = 0
            provincePicker.maxValue = cities.size - 1
            val province = cities.indexOfFirst { it.first == selected?.getOrNull(0) }.coerceAtLeast(0)
            provincePicker.value = province
            showCities(province)
            cityPicker.value = cities[province].second.indexOf(selected?.getOrNull(1)).coerceAtLeast(0)
            provincePicker.setOnValueChangedListener { _, _, value ->
                showCities(value)
                cityPicker.value = 0
            }
            val layout = LinearLayout(context).apply {
                orientation = LinearLayout.HORIZONTAL
                addView(provincePicker, LinearLayout.LayoutParams(0, -2, 1f))
                addView(cityPicker, LinearLayout.LayoutParams(0, -2, 1f))
            }
            return AlertDialog.Builder(context)
                .setView(layout)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定") { _, _ ->
                    val pair = cities[provincePicker.value]
                    listener?.invoke(arrayOf(pair.first, pair.second[cityPicker.value]))
                }
                .create()
        }
    }
}
