/*
 * Turns user attributes such as gender and age, levels and status flags into small badge bitmaps,
 * appends them to a SpannableBuilder as BitmapSpan images, and chooses nickname colors from noble
 * and VIP levels. Each SpannableBuilder extension checks its input, builds a placeholder text,
 * gets a bitmap from the matching get or create method, wraps the placeholder in a BitmapSpan and
 * then adds a space. Bitmaps come from three places: fixed icons drawn once into nullable fields,
 * keyed LruCache entries, and level badges that are redrawn on every call. Lazily built Paint
 * objects are shared by all drawing methods. The extensions are members of this object, so callers
 * need BadgeRenderer in scope as a receiver, e.g. with(BadgeRenderer).
 */
package app.badge

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import android.text.style.ForegroundColorSpan
import android.util.LruCache

import com.quaratia.xiaohuanle.R

import app.span.BitmapSpan
import app.span.SpannableBuilder

import zyx.unico.sdk.tools.Util

/**
 * 统一的徽章渲染器
 * 
 * 功能:
 * - 提供各种徽章的创建和缓存
 * - 处理会员等级、财富等级等徽章
 * - 处理 VIP 徽章等特殊标记
 * - 内置 LRU 缓存机制优化性能
 */
object BadgeRenderer {
    // region 缓存定义
    
    /**
     * VIP 徽章缓存 LRU，最多缓存 10 个不同等级的 VIP 徽章
     */
    private val vipBadgeCache = LruCache<Int, Bitmap>(10)
    
    /**
     * 性别年龄徽章缓存 LRU，最多缓存 50 个
     */
    private val genderAgeCache = LruCache<String, Bitmap>(50)
    
    /**
     * 小型 Bitmap 缓存 LRU，最多缓存 15 个
     */
    private val smallBitmapCache = LruCache<String, Bitmap>(15)
    
    /**
     * 文本徽章缓存 LRU，最多缓存 6 个不同文本的徽章
     */
    private val textBadgeCache = object : LruCache<String, Bitmap>(6) {
        // LruCache.get calls create on a miss, and returning null here makes get return null.
        // createTextBadgeBitmap then draws the bitmap itself and stores it with put.
        override fun create(key: String): Bitmap? {
            return null // 实际内容在别处设置
        }
        
        // Each entry weighs 1, so the capacity of 6 counts bitmaps, not bytes. A seventh distinct
        // text evicts the least recently used entry.
        override fun sizeOf(key: String, value: Bitmap): Int {
            return 1
        }
        
        // Evicted or replaced bitmaps are only dropped from the map. This callback does nothing
        // with them, and in particular does not recycle them.
        override fun entryRemoved(evicted: Boolean, key: String, oldValue: Bitmap, newValue: Bitmap?) {
        }
    }
    
    /**
     * CP 标签徽章缓存
     */
    private val cpTagCache = LruCache<String, Bitmap>(6)
    
    // endregion
    
    // region 扩展函数
    
    /**
     * 添加性别年龄徽章到 SpannableBuilder
     * 
     * @param context 上下文
     * @param gender 性别
     * @param age 年龄
     */
    fun SpannableBuilder.appendGenderAge(context: Context, gender: Int?, age: Int?): SpannableBuilder {
        // Both values are required. If either is null nothing is appended, not even the trailing
        // space.
        if (gender == null || age == null) return this
        
        // The tag is the text the span covers in the built output, e.g. gender 1 and age 25 give
        // "[g:1#a:25]". The bitmap is looked up by a different key inside createGenderAgeBitmap.
        val tag = "[g:$gender#a:$age]"
        val drawable = createGenderAgeBitmap(gender, age)
        appendWithSpan(tag, BitmapSpan(context, drawable))
        // Like every append method here, this adds one plain space after the badge, outside the
        // span, so consecutive badges stay apart.
        append(" ")
        
        return this
    }
    
    /**
     * 添加 CP 标签徽章到 SpannableBuilder
     * 
     * @param context 上下文
     * @param cpNick CP 昵称（最多取前 3 个字符）
     * @param cpName CP 名称
     * @param cpLv CP 等级
     */
    fun SpannableBuilder.appendCpTag(context: Context, cpNick: String?, cpName: String?, cpLv: Int): SpannableBuilder {
        // Nothing is added when both strings are null or empty. An empty nick with a non-empty
        // name still continues, e.g. "" and "z" give the text "z".
        if (cpName.isNullOrEmpty() && cpNick.isNullOrEmpty()) return this
        // A null nick stops here even when cpName is set, because the label starts with the nick.
        if (cpNick == null) return this
        
        // Keeps at most 3 characters of the nick and adds ".." when it was longer. E.g. nick
        // "abcdef" with name "xy" gives "abc..xy", and nick "ab" with a null name gives "ab".
        val text = "${cpNick.substring(0, minOf(3, cpNick.length))}${if (cpNick.length > 3) ".." else ""}${cpName ?: ""}"
        // The same text at the same level returns the bitmap already held in cpTagCache.
        val bitmap = createCpTagBitmap(text, cpLv)
        appendWithSpan("[$text]", BitmapSpan(context, bitmap))
        append(" ")
        
        return this
    }
    
    /**
     * 添加 VIP 等级徽章到 SpannableBuilder
     * 
     * @param context 上下文
     * @param vipLv VIP等级
     */
    fun SpannableBuilder.appendVipBadge(context: Context, vipLv: Int?): SpannableBuilder {
        // Null, zero and negative levels add nothing. This also keeps the !! below away from the
        // null that createVipBadgeBitmap returns for 0 and negatives.
        if (vipLv == null || vipLv <= 0) return this
        
        val tag = "[vip$vipLv]"
        val bitmap = createVipBadgeBitmap(vipLv)!!
        appendWithSpan(tag, BitmapSpan(context, bitmap))
        append(" ")
        
        return this
    }
    
    /**
     * 添加 shLv 等级徽章到 SpannableBuilder
     * 
     * @param context 上下文
     * @param shLv 等级
     */
    fun SpannableBuilder.appendShLevel(context: Context, shLv: Int?): SpannableBuilder {
        // Only positive levels pass. createShChatBitmap returns null only for a null level, so the
        // !! below does not meet null on this path.
        if (shLv == null || shLv <= 0) return this
        
        val tag = "[shLv$shLv]"
        val bitmap = createShChatBitmap(shLv)!!
        appendWithSpan(tag, BitmapSpan(context, bitmap))
        append(" ")
        
        return this
    }
    
    /**
     * 添加财富等级徽章到 SpannableBuilder
     * 
     * @param context 上下文
     * @param gender 性别
     * @param memberLevel 会员等级
     * @param financeLevel 财富等级
     */
    fun SpannableBuilder.appendFinanceLevel(context: Context, gender: Int?, memberLevel: Int?, financeLevel: Int?): SpannableBuilder {
        // Any non-null financeLevel is drawn, including 0 and negatives. It goes through
        // createMemberLevelBitmap, which builds a fresh bitmap on every call.
        if (financeLevel != null) {
            val rsc = "[fLv$financeLevel]"
            val bitmap = createMemberLevelBitmap(financeLevel)
            appendWithSpan(rsc, BitmapSpan(context, bitmap))
            append(" ")
        }
        return this
    }
    
    /**
     * 添加CP等级徽章到 SpannableBuilder
     * 
     * @param context 上下文
     * @param cpLevel CP等级
     */
    fun SpannableBuilder.appendCpLevel(context: Context, cpLevel: Int?): SpannableBuilder {
        // Levels 0 and 1 show nothing. Levels 2 to 6 map to icons in createCpLevelBitmap, and
        // higher levels get the bg_transparent drawable.
        if (cpLevel != null && cpLevel > 1) {
            // This placeholder has no brackets and no level, so every CP level badge covers the
            // same text.
            val rsc = "cpLevel"
            val bitmap = createCpLevelBitmap(cpLevel)
            appendWithSpan(rsc, BitmapSpan(context, bitmap))
            append(" ")
        }
        return this
    }
    
    /**
     * 添加超级缘分徽章到 SpannableBuilder
     * 
     * @param context 上下文
     * @param superFateTag 超级缘分标记，1 表示是
     */
    fun SpannableBuilder.appendSuperFateTag(context: Context, superFateTag: Int?): SpannableBuilder {
        // Only the value 1 adds the badge. Every call shares one bitmap, drawn on first use.
        if (superFateTag != null && superFateTag == 1) {
            val tag = "[sf]"
            val bitmap = getSuperFateBitmap()
            appendWithSpan(tag, BitmapSpan(context, bitmap))
            append(" ")
        }
        return this
    }
    
    /**
     * 添加真人认证徽章到 SpannableBuilder
     * 
     * @param context 上下文
     * @param realPersonStatus 认证状态，1 表示已认证
     */
    fun SpannableBuilder.appendRealPerson(context: Context, realPersonStatus: Int?): SpannableBuilder {
        // Only status 1 adds the badge. The same lazily drawn bitmap is reused on every call.
        if (realPersonStatus != null && realPersonStatus == 1) {
            val tag = "[rp]"
            val bitmap = getRealPersonBitmap()
            appendWithSpan(tag, BitmapSpan(context, bitmap))
            append(" ")
        }
        return this
    }
    
    /**
     * 添加麦上主持徽章到 SpannableBuilder
     * 
     * @param context 上下文
     */
    fun SpannableBuilder.appendMicHost(context: Context): SpannableBuilder {
        // There is no condition here: the badge is added on every call, so the caller decides when
        // it applies.
        val tag = "[rp]"
        val bitmap = getMicHostBitmap()
        appendWithSpan(tag, BitmapSpan(context, bitmap))
        append(" ")
        return this
    }
    
    /**
     * 添加 AI 徽章到 SpannableBuilder
     * 
     * @param context 上下文
     * @param userType 用户类型
     */
    fun SpannableBuilder.appendUserType(context: Context, userType: Int?): SpannableBuilder {
        // Any positive userType shows the same icon. The type value appears only in the
        // placeholder, e.g. "[vg:2]".
        if (userType != null && userType > 0) {
            val tag = "[vg:$userType]"
            val bitmap = getAiBitmap()
            appendWithSpan(tag, BitmapSpan(context, bitmap))
            append(" ")
        }
        return this
    }
    
    /**
     * 添加文本徽章到 SpannableBuilder
     * 
     * @param context 上下文
     * @param value 文本
     * @param withBlank 是否追加空格
     */
    fun SpannableBuilder.appendGhValue(context: Context, value: String?, withBlank: Boolean = true): SpannableBuilder {
        // Null or empty text adds nothing. Passing withBlank as false leaves out the trailing
        // space.
        if (!value.isNullOrEmpty()) {
            // createTextBadgeBitmap caches by the text itself, so repeated values reuse one bitmap
            // while at most 6 distinct texts stay cached.
            appendWithSpan("[gh:$value]", BitmapSpan(context, createTextBadgeBitmap(value)))
            if (withBlank) {
                append(" ")
            }
        }
        return this
    }
    
    /**
     * 添加VIP状态徽章
     * 
     * @param context 上下文
     * @param vipFlag VIP状态
     */
    fun SpannableBuilder.appendVipFlagBadge(context: Context, vipFlag: Int?): SpannableBuilder {
        // Flags 1, 3, 4 and 5 share user_vip_icon, 2 gets user_svip_icon, and null or any other
        // value adds nothing.
        when (vipFlag) {
            1, 3, 4, 5 -> {
                val tag = "[vip]"
                val bitmap = getUserVipBitmap()
                appendWithSpan(tag, BitmapSpan(context, bitmap))
                append(" ")
            }
            2 -> {
                val tag = "[sVip]"
                val bitmap = getUserSVipBitmap()
                appendWithSpan(tag, BitmapSpan(context, bitmap))
                append(" ")
            }
        }
        return this
    }
    
    /**
     * 添加iOS标识
     * 
     * @param context 上下文
     * @param isIos 是否是iOS
     */
    fun SpannableBuilder.appendIosBadge(context: Context, isIos: Boolean?): SpannableBuilder {
        // Only true adds the icon. False and null are treated alike.
        if (isIos == true) {
            val tag = "[IOS]"
            val bitmap = getUserIosBitmap()
            appendWithSpan(tag, BitmapSpan(context, bitmap))
            append(" ")
        }
        return this
    }

    // endregion

    // region 昵称颜色
    
    /**
     * 添加昵称并按贵族等级应用颜色
     * 
     * @param output Spannable构建器
     * @param nickName 昵称
     * @param nobleLv 贵族等级
     */
    fun appendNickName(output: SpannableBuilder, nickName: CharSequence?, nobleLv: Int?): SpannableBuilder {
        // Null or empty nicknames add nothing, and the builder is returned unchanged.
        if (nickName.isNullOrEmpty()) return output
        
        // Only noble levels 4 and up get a color span. Each branch returns at once, so 7 takes the
        // same color as 6, while null or levels below 4 fall through to plain text.
        if (nobleLv != null) {
            if (nobleLv >= 6) {
                return output.appendWithSpan(nickName, ForegroundColorSpan(Util.parseColor("#FFBA00")))
            }
            if (nobleLv == 5) {
                return output.appendWithSpan(nickName, ForegroundColorSpan(Util.parseColor("#C727F7")))
            }
            if (nobleLv == 4) {
                return output.appendWithSpan(nickName, ForegroundColorSpan(Util.parseColor("#EC5630")))
            }
        }
        return output.append(nickName)
    }
    
    /**
     * 获取昵称颜色
     * 
     * @param nobleLv 贵族等级
     * @param vipLv VIP等级
     */
    fun getNameColor(nobleLv: Int?, vipLv: Int?): String? {
        // Branches are checked in order, so a noble level of 4 or more wins over any VIP level.
        // E.g. nobleLv 3 with vipLv 4 gives "#FB588D", nobleLv 5 with vipLv 1 gives "#C727F7", and
        // nobleLv null with vipLv 0 gives null.
        return when {
            // These three noble colors are the same literals appendNickName uses, so changing one
            // means changing both.
            nobleLv != null && nobleLv >= 6 -> "#FFBA00"
            nobleLv == 5 -> "#C727F7"
            nobleLv == 4 -> "#EC5630"
            vipLv == 1 || vipLv == 2 -> "#FE1531"
            vipLv == 3 -> "#FE7726"
            vipLv == 4 -> "#FB588D"
            vipLv != null && vipLv >= 5 -> "#C35CEE"
            else -> null
        }
    }
    
    // endregion
    
    // 缓存的图片，避免重复创建
    private var superFateBitmap: Bitmap? = null
    /**
     * Like superFateBitmap, each field starts null, is filled by the first call of its getter and
     * is returned on every later call. Nothing in this object clears them.
     */
    private var realPersonBitmap: Bitmap? = null
    private var userVipBitmap: Bitmap? = null
    private var userSVipBitmap: Bitmap? = null
    private var userIosBitmap: Bitmap? = null
    private var aiBitmap: Bitmap? = null
    private var micHostBitmap: Bitmap? = null
    /**
     * shChatBitmap1 and shChatBitmap2 hold levels 1 and 2. Every other level draws the same
     * drawable, so shChatOtherBitmap serves them all.
     */
    private var shChatBitmap1: Bitmap? = null
    private var shChatBitmap2: Bitmap? = null
    private var shChatOtherBitmap: Bitmap? = null
    
    // 文本画笔，避免重复创建
    private val ageTextPaint by lazy {
        // Text alignment stays at the default left, so createGenderAgeBitmap positions the age by
        // the x where its digits start.
        Paint(Paint.ANTI_ALIAS_FLAG or Paint.FAKE_BOLD_TEXT_FLAG).apply {
            textSize = Util.dpToPx(10).toFloat()
            color = Util.parseColor("#f3f3f3")
        }
    }
    
    /**
     * Centered paints treat the x passed to drawText as the middle of the text. This one also
     * measures text widths in createCpTagBitmap and createTextBadgeBitmap.
     */
    private val whiteCenteredPaint8 by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG or Paint.FAKE_BOLD_TEXT_FLAG).apply {
            textSize = Util.dpToPx(8).toFloat()
            color = Color.WHITE
            textAlign = Paint.Align.CENTER
        }
    }
    
    /**
     * Draws the level numbers in createMemberLevelBitmap and createStreamerLevelBitmap. Their
     * vertical centering depends on this paint's font metrics.
     */
    private val whiteCenteredPaint9 by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG or Paint.FAKE_BOLD_TEXT_FLAG).apply {
            textSize = Util.dpToPx(9).toFloat()
            color = Color.WHITE
            textAlign = Paint.Align.CENTER
        }
    }
    
    private val whiteCenteredPaint10 by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG or Paint.FAKE_BOLD_TEXT_FLAG).apply {
            textSize = Util.dpToPx(10).toFloat()
            color = Color.WHITE
            textAlign = Paint.Align.CENTER
        }
    }
    
    private val darkGrayTextPaint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG or Paint.FAKE_BOLD_TEXT_FLAG).apply {
            textSize = Util.dpToPx(10).toFloat()
            color = Util.parseColor("#434343")
        }
    }
    
    /**
     * Draws the text of createTextBadgeBitmap, in the same color as outlinePaint so the text and
     * frame match.
     */
    private val darkCenterTextPaint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG or Paint.FAKE_BOLD_TEXT_FLAG).apply {
            textSize = Util.dpToPx(9).toFloat()
            color = 0xFF0A9CFE.toInt()
            textAlign = Paint.Align.CENTER
        }
    }
    
    /**
     * Stroke style makes drawRect in createTextBadgeBitmap draw only the outline and leave the
     * inside transparent.
     */
    private val outlinePaint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG or Paint.FAKE_BOLD_TEXT_FLAG).apply {
            textSize = Util.dpToPx(9).toFloat()
            color = 0xFF0A9CFE.toInt()
            strokeWidth = Util.dpToPx(1).toFloat() // 描边宽度 1dp
            style = Paint.Style.STROKE // 描边绘制
        }
    }
    
    /**
     * 获取超级缘分图标的 Bitmap
     */
    fun getSuperFateBitmap(): Bitmap {
        // The first call draws the mipmap into a 50 by 14 dp ARGB_4444 bitmap and stores it, and
        // later calls return that same instance. The !! throws if findDrawable gives null.
        return superFateBitmap ?: run {
            val drawable = Util.findDrawable(R.mipmap.super_fate_tag)!!
            val bitmap = Bitmap.createBitmap(
                Util.dpToPx(50),
                Util.dpToPx(14),
                Bitmap.Config.ARGB_4444
            )
            val canvas = Canvas(bitmap)
            // The bounds cover the whole bitmap, so the drawable is scaled to fill it whatever its
            // own size.
            drawable.setBounds(0, 0, canvas.width, canvas.height)
            drawable.draw(canvas)
            superFateBitmap = bitmap
            bitmap
        }
    }
    
    /**
     * 获取真人认证图标的 Bitmap
     */
    fun getRealPersonBitmap(): Bitmap {
        // Same lazy pattern as getSuperFateBitmap, with a 37 by 14 dp bitmap.
        return realPersonBitmap ?: run {
            val drawable = Util.findDrawable(R.mipmap.person_real)!!
            val bitmap = Bitmap.createBitmap(
                Util.dpToPx(37),
                Util.dpToPx(14),
                Bitmap.Config.ARGB_4444
            )
            val canvas = Canvas(bitmap)
            drawable.setBounds(0, 0, canvas.width, canvas.height)
            drawable.draw(canvas)
            realPersonBitmap = bitmap
            bitmap
        }
    }
    
    /**
     * 获取VIP图标的 Bitmap
     */
    fun getUserVipBitmap(): Bitmap {
        // Same lazy pattern, 24 by 14 dp.
        return userVipBitmap ?: run {
            val drawable = Util.findDrawable(R.mipmap.user_vip_icon)!!
            val bitmap = Bitmap.createBitmap(
                Util.dpToPx(24),
                Util.dpToPx(14),
                Bitmap.Config.ARGB_4444
            )
            val canvas = Canvas(bitmap)
            drawable.setBounds(0, 0, canvas.width, canvas.height)
            drawable.draw(canvas)
            userVipBitmap = bitmap
            bitmap
        }
    }
    
    /**
     * 获取超级VIP图标的 Bitmap
     */
    fun getUserSVipBitmap(): Bitmap {
        // Same lazy pattern, 30 by 14 dp.
        return userSVipBitmap ?: run {
            val drawable = Util.findDrawable(R.mipmap.user_svip_icon)!!
            val bitmap = Bitmap.createBitmap(
                Util.dpToPx(30),
                Util.dpToPx(14),
                Bitmap.Config.ARGB_4444
            )
            val canvas = Canvas(bitmap)
            drawable.setBounds(0, 0, canvas.width, canvas.height)
            drawable.draw(canvas)
            userSVipBitmap = bitmap
            bitmap
        }
    }
    
    /**
     * 获取iOS图标的 Bitmap
     */
    fun getUserIosBitmap(): Bitmap {
        // Same lazy pattern with a square 14 by 14 dp bitmap.
        return userIosBitmap ?: run {
            val drawable = Util.findDrawable(R.mipmap.person_ios)!!
            val bitmap = Bitmap.createBitmap(
                Util.dpToPx(14),
                Util.dpToPx(14),
                Bitmap.Config.ARGB_4444
            )
            val canvas = Canvas(bitmap)
            drawable.setBounds(0, 0, canvas.width, canvas.height)
            drawable.draw(canvas)
            userIosBitmap = bitmap
            bitmap
        }
    }
    
    /**
     * 获取 AI 图标的 Bitmap
     */
    fun getAiBitmap(): Bitmap {
        // Same lazy pattern, 57 by 14 dp, the widest of the fixed icons.
        return aiBitmap ?: run {
            val drawable = Util.findDrawable(R.mipmap.vgirl_user_icon)!!
            val bitmap = Bitmap.createBitmap(
                Util.dpToPx(57),
                Util.dpToPx(14),
                Bitmap.Config.ARGB_4444
            )
            val canvas = Canvas(bitmap)
            drawable.setBounds(0, 0, canvas.width, canvas.height)
            drawable.draw(canvas)
            aiBitmap = bitmap
            bitmap
        }
    }
    
    /**
     * 获取麦上主持图标的 Bitmap
     */
    @JvmStatic
    fun getMicHostBitmap(): Bitmap {
        // @JvmStatic lets Java call this as a static method. The bitmap is 24 by 12 dp, shorter
        // than the 14 dp icons.
        return micHostBitmap ?: run {
            val drawable = Util.findDrawable(R.mipmap.mic_host_icon)!!
            val bitmap = Bitmap.createBitmap(
                Util.dpToPx(24),
                Util.dpToPx(12),
                Bitmap.Config.ARGB_4444
            )
            val canvas = Canvas(bitmap)
            drawable.setBounds(0, 0, canvas.width, canvas.height)
            drawable.draw(canvas)
            micHostBitmap = bitmap
            bitmap
        }
    }
    
    /**
     * 创建性别年龄徽章 Bitmap
     */
    fun createGenderAgeBitmap(gender: Int, age: Int): Bitmap {
        // 构建缓存key
        val cacheKey = "dynamic_${gender}_$age"
        
        // 尝试从缓存获取
        genderAgeCache.get(cacheKey)?.let { return it }
        
        // 创建新的Bitmap
        val drawable = Util.run {
            // Gender 1 selects img_home_item_boy, and every other value, 0 included, selects
            // img_home_item_girl.
            if (gender == 1) {
                findDrawable(R.mipmap.img_home_item_boy)!!
            } else {
                findDrawable(R.mipmap.img_home_item_girl)!!
            }
        }
        
        // 33 by 14 dp in ARGB_4444, which takes 16 bits per pixel.
        val bitmap = Bitmap.createBitmap(
            Util.dpToPx(33),
            Util.dpToPx(14),
            Bitmap.Config.ARGB_4444
        )
        
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        
        // 根据年龄绘制文字位置
        val textX = if (age > 10) 17 else 18
        // Ages above 10 start at 17 dp and others at 18 dp, so 25 starts at 17 dp while both 5 and
        // 10 start at 18 dp. The baseline sits at 11 dp of the 14 dp height.
        canvas.drawText(
            age.toString(),
            Util.dpToPx(textX).toFloat(),
            Util.dpToPx(11).toFloat(),
            ageTextPaint
        )
        
        // 存入缓存
        genderAgeCache.put(cacheKey, bitmap)
        // The key, e.g. "dynamic_1_25", now maps to this bitmap, with up to 50 entries kept.
        return bitmap
    }
    
    /**
     * 创建CP标签徽章 Bitmap
     */
    fun createCpTagBitmap(text: String, cpLv: Int): Bitmap {
        // The key joins text and level, e.g. "abc..xy_3". The same text at another level draws a
        // new bitmap.
        val cacheKey = "${text}_$cpLv"
        
        // 尝试从缓存获取
        cpTagCache.get(cacheKey)?.let { return it }
        
        // The width is the measured text plus 4 dp on each side. It is truncated to whole pixels
        // at createBitmap.
        val textWidth = whiteCenteredPaint8.measureText(text)
        val padding = Util.dpToPx(4)
        val height = Util.dpToPx(12)
        val width = padding * 2 + textWidth
        
        val bitmap = Bitmap.createBitmap(width.toInt(), height, Bitmap.Config.ARGB_4444)
        val canvas = Canvas(bitmap)
        
        // 创建圆角矩形路径
        val path = Path()
        val radius = Util.dpToPxFloat(30f)
        val rect = RectF(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat())
        path.addRoundRect(rect, radius, radius, Path.Direction.CW)
        
        // 根据CP等级设置渐变色
        val colors = when (cpLv) {
            // Levels 2 to 5 each have their own color pair. Level 1, 0 and any other value use the
            // else pair.
            5 -> intArrayOf(0xFF00BAFF.toInt(), 0xFFFFC237.toInt())
            4 -> intArrayOf(0xFFFF752C.toInt(), 0xFFFFC97E.toInt())
            3 -> intArrayOf(0xFFB127FF.toInt(), 0xFFFFA2D2.toInt())
            2 -> intArrayOf(0xFF754EFF.toInt(), 0xFF9AC1FF.toInt())
            else -> intArrayOf(0xFFDA54FF.toInt(), 0xFFFFBC44.toInt())
        }
        
        // The gradient runs horizontally from x 0 to the full width, first color on the left, and
        // is clamped beyond both ends.
        val gradient = LinearGradient(
            0f, 0f, bitmap.width.toFloat(), 0f,
            colors, floatArrayOf(0f, 1f),
            Shader.TileMode.CLAMP
        )
        
        // A default Paint fills the path, and its shader alone supplies the colors.
        val gradientPaint = Paint().apply {
            shader = gradient
        }
        
        // 绘制渐变背景
        canvas.drawPath(path, gradientPaint)
        
        // 绘制文字
        canvas.drawText(
            text,
            padding + textWidth / 2,
            height - Util.dpToPxFloat(3f),
            whiteCenteredPaint8
        )
        
        // 存入缓存
        cpTagCache.put(cacheKey, bitmap)
        return bitmap
    }
    
    /**
     * 创建CP等级徽章 Bitmap
     */
    fun createCpLevelBitmap(memberLevel: Int): Bitmap {
        // Levels 2 to 6 map to cp_level1_icon through cp_level5_icon, one below the level number.
        // Any other value draws bg_transparent.
        val drawable = Util.run {
            when (memberLevel) {
                2 -> findDrawable(R.mipmap.cp_level1_icon)
                3 -> findDrawable(R.mipmap.cp_level2_icon)
                4 -> findDrawable(R.mipmap.cp_level3_icon)
                5 -> findDrawable(R.mipmap.cp_level4_icon)
                6 -> findDrawable(R.mipmap.cp_level5_icon)
                else -> findDrawable(R.drawable.bg_transparent)
            }
        }
        
        // Unlike the cached badges, this one is drawn fresh on each call, at 71 by 17 dp in
        // ARGB_8888.
        val bitmap = Bitmap.createBitmap(
            Util.dpToPx(71),
            Util.dpToPx(17),
            Bitmap.Config.ARGB_8888
        )
        
        val canvas = Canvas(bitmap)
        // findDrawable's result is asserted non-null only here, so a missing resource throws at
        // this line.
        drawable!!.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        
        return bitmap
    }
    
    /**
     * 创建会员等级徽章 Bitmap
     */
    fun createMemberLevelBitmap(memberLevel: Int): Bitmap {
        // Levels are grouped by tens: 0 has its own image and 1 to 9 share one, and so on up to 60
        // to 69. 70 and above, and any negative level, fall to member_level_7079. E.g. 35 picks
        // member_level_3039.
        val drawable = Util.run {
            when {
                memberLevel == 0 -> findDrawable(R.mipmap.member_level_0)
                memberLevel in 1..9 -> findDrawable(R.mipmap.member_level_0109)
                memberLevel in 10..19 -> findDrawable(R.mipmap.member_level_1019)
                memberLevel in 20..29 -> findDrawable(R.mipmap.member_level_2029)
                memberLevel in 30..39 -> findDrawable(R.mipmap.member_level_3039)
                memberLevel in 40..49 -> findDrawable(R.mipmap.member_level_4049)
                memberLevel in 50..59 -> findDrawable(R.mipmap.member_level_5059)
                memberLevel in 60..69 -> findDrawable(R.mipmap.member_level_6069)
                else -> findDrawable(R.mipmap.member_level_7079)
            }
        }
        
        val bitmap = Bitmap.createBitmap(
            Util.dpToPx(29),
            Util.dpToPx(14),
            Bitmap.Config.ARGB_8888
        )
        
        val canvas = Canvas(bitmap)
        drawable!!.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        
        // 计算文字绘制位置（垂直居中）
        val fontMetrics = whiteCenteredPaint9.fontMetrics
        // Moves the baseline so the span from font top to bottom is centered. With top -10 and
        // bottom 3, the offset is 13 / 2 - 3 = 3.5.
        val verticalOffset = (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom
        // canvas.height / 2 is integer division done before the float is added, so an odd height
        // of 43 px gives 21 + 3.5 = 24.5.
        val textY = canvas.height / 2 + verticalOffset
        
        // x of 19 dp is the middle of the number because whiteCenteredPaint9 centers text. The
        // whole value is drawn, so 123 prints three digits.
        canvas.drawText(
            memberLevel.toString(),
            Util.dpToPx(19).toFloat(),
            textY,
            whiteCenteredPaint9
        )
        
        return bitmap
    }
    
    /**
     * 创建VIP等级徽章 Bitmap
     */
    fun createVipBadgeBitmap(lv: Int?): Bitmap? {
        // Null and negative levels return null before the cache is touched.
        if (lv == null || lv < 0) return null
        
        // 尝试从缓存获取
        vipBadgeCache.get(lv)?.let { return it }
        
        val drawable = Util.run {
            when (lv) {
                // This return inside the inline run leaves createVipBadgeBitmap itself, so level 0
                // yields null and is never cached.
                0 -> return null
                1 -> findDrawable(R.mipmap.vip_qishi)
                2 -> findDrawable(R.mipmap.vip_zijue)
                3 -> findDrawable(R.mipmap.vip_bojue)
                4 -> findDrawable(R.mipmap.vip_houjue)
                5 -> findDrawable(R.mipmap.vip_gongjue)
                // Level 6 and every higher level use vip_guowang, but each level still gets its
                // own cache entry.
                6 -> findDrawable(R.mipmap.vip_guowang)
                else -> findDrawable(R.mipmap.vip_guowang)
            }
        }!!
        
        // 43 by 19 dp, taller than the 14 dp badges.
        val bitmap = Bitmap.createBitmap(
            Util.dpToPx(43),
            Util.dpToPx(19),
            Bitmap.Config.ARGB_8888
        )
        
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        
        // 存入缓存
        vipBadgeCache.put(lv, bitmap)
        return bitmap
    }
    
    /**
     * 创建 shLv 等级徽章 Bitmap
     */
    fun createShChatBitmap(shLv: Int?): Bitmap? {
        // Only null returns null. Zero and negative levels take the else branches, like 3 and
        // above.
        if (shLv == null) return null
        
        // 尝试从缓存获取
        val cache = when (shLv) {
            1 -> shChatBitmap1
            2 -> shChatBitmap2
            else -> shChatOtherBitmap
        }
        if (cache != null) return cache
        
        // Level 1 draws sh_chat_3 and level 2 draws sh_chat_2. Every other level draws sh_chat_1.
        val drawable = Util.run {
            when (shLv) {
                1 -> findDrawable(R.mipmap.sh_chat_3)
                2 -> findDrawable(R.mipmap.sh_chat_2)
                else -> findDrawable(R.mipmap.sh_chat_1)
            }
        }!!
        
        val bitmap = Bitmap.createBitmap(
            Util.dpToPx(14),
            Util.dpToPx(14),
            Bitmap.Config.ARGB_4444
        )
        
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        
        // 缓存结果
        when (shLv) {
            // The field written matches the one read above, so the next call for the same group
            // returns the stored bitmap.
            1 -> shChatBitmap1 = bitmap
            2 -> shChatBitmap2 = bitmap
            else -> shChatOtherBitmap = bitmap
        }
        
        return bitmap
    }
    
    /**
     * 创建主播等级徽章 Bitmap
     */
    fun createStreamerLevelBitmap(steamerLevel: Int): Bitmap {
        // Same grouping by tens as createMemberLevelBitmap, using the streamer_level images. E.g.
        // 0 picks streamer_level_0 and 75 picks streamer_level_7079.
        val drawable = Util.run {
            when {
                steamerLevel == 0 -> findDrawable(R.mipmap.streamer_level_0)
                steamerLevel in 1..9 -> findDrawable(R.mipmap.streamer_level_0109)
                steamerLevel in 10..19 -> findDrawable(R.mipmap.streamer_level_1019)
                steamerLevel in 20..29 -> findDrawable(R.mipmap.streamer_level_2029)
                steamerLevel in 30..39 -> findDrawable(R.mipmap.streamer_level_3039)
                steamerLevel in 40..49 -> findDrawable(R.mipmap.streamer_level_4049)
                steamerLevel in 50..59 -> findDrawable(R.mipmap.streamer_level_5059)
                steamerLevel in 60..69 -> findDrawable(R.mipmap.streamer_level_6069)
                else -> findDrawable(R.mipmap.streamer_level_7079)
            }
        }
        
        val bitmap = Bitmap.createBitmap(
            Util.dpToPx(29),
            Util.dpToPx(14),
            Bitmap.Config.ARGB_8888
        )
        
        val canvas = Canvas(bitmap)
        drawable!!.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        
        // 计算文字绘制位置（垂直居中）
        val fontMetrics = whiteCenteredPaint9.fontMetrics
        // Same baseline math as createMemberLevelBitmap. Both use whiteCenteredPaint9, so changing
        // that paint's size moves the number in both badges.
        val verticalOffset = (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom
        val textY = canvas.height / 2 + verticalOffset
        
        canvas.drawText(
            steamerLevel.toString(),
            Util.dpToPx(19).toFloat(),
            textY,
            whiteCenteredPaint9
        )
        
        return bitmap
    }
    
    /**
     * 创建文本徽章 Bitmap
     */
    fun createTextBadgeBitmap(value: String): Bitmap {
        // 尝试从缓存获取
        textBadgeCache.get(value)?.let { return it }
        
        // 计算所需宽度
        val textWidth = whiteCenteredPaint8.measureText(value)
        // The width is the text measured with whiteCenteredPaint8 plus 4 dp on each side. The
        // height is fixed at 14 dp.
        val textPadding = Util.dpToPx(4)
        val width = textWidth + textPadding * 2
        val height = Util.dpToPx(14)
        
        // toInt truncates the float width, so a total of 37.6 px becomes a 37 px bitmap.
        val bitmap = Bitmap.createBitmap(width.toInt(), height, Bitmap.Config.ARGB_4444)
        val canvas = Canvas(bitmap)
        
        // 只绘制文字和蓝色外框
        canvas.drawText(
            value,
            width / 2f,
            Util.dpToPxFloat(10f),
            darkCenterTextPaint
        )
        
        // 绘制外边框
        canvas.drawRect(
            0f, 0f,
            width,
            height.toFloat(),
            outlinePaint
        )
        
        // Stored under the raw text, so the next call with equal text returns this bitmap through
        // the get at the top.
        textBadgeCache.put(value, bitmap)
        return bitmap
    }
}
