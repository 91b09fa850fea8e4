/*
 * Checks whether a given string exactly equals this emotion's stored emotionString.
 */
@file:JvmName("EmotionBeanKt")

package zyx.unico.sdk.bean

fun EmotionBean.isEmotionDrawable(emotionChar: String): Boolean = emotionString == emotionChar
