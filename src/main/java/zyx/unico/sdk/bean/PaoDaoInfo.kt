/*
 * Holds one bubble record, whose params field nests a list of further records of the same type.
 * Two helpers turn raw fields into usable values: styleType becomes a Typeface style constant, and
 * the comma-separated showLocation becomes a list.
 */
package zyx.unico.sdk.bean

import android.graphics.Typeface

/**
 * description ： 冒泡
 */
data class PaoDaoInfo(val recordId: Int,
                      val color: String?,

                      val styleType: Int?,

                      val content: String?,

                      val click: String?,

                      val params: List<PaoDaoInfo>?,

                      val underline: Int?,
                      val w: Int?,
                      val h: Int?,
                      val extra: String?,
                      val otherBubbleUrl9: String?,
                      val selfBubbleUrl9: String?,
                      val otherBubbleTextColor: String?,
                      val selfBubbleTextColor: String?,
                      val bgImage: String?,

                      val showLocation: String?,
                      val showGender: Int,
                      val profilePicture: String?,
                      val headframeUrl: String?,
                      val otherHeadframeUrl: String?,
                      val otherProfilePicture: String?,
                      val lantaRenNo: Int?,
                      val paodaoStyleType: Int?) {
    /**
     * Maps styleType 1, 2 and 3 to bold, italic and bold-italic. Null or any other value, such as
     * 0 or 4, falls back to NORMAL.
     */
    fun getTypeFaceStyle() :Int{
        if(styleType==1){
            return Typeface.BOLD
        }else if(styleType==2){
            return Typeface.ITALIC
        }else if(styleType==3){
            return Typeface.BOLD_ITALIC
        }else{
            return Typeface.NORMAL
        }
    }

    /**
     * Splits on commas without trimming, so "a, b" yields "a" and " b"; a null showLocation yields
     * an empty list.
     */
    fun getLocationList(): List<String> {
        return if(showLocation!=null){
            showLocation!!.split(",")
        }else{
            listOf()
        }
    }
}
