/*
 * Counts each char above code 128 as 2 and every other char as 1, so "a中" gives 3.
 */
package zyx.unico.sdk.main.personal.account.login.edit

/**
 * 监听EditText输入并限制长度输入, 输入为中文时长度为2, 英文为1
 */
object NicknameLengthCounter: (String) -> Int {
    override fun invoke(sequence: String): Int {
        var counter = 0
        sequence.toCharArray().forEach { char ->
            if (char.code > 128) counter += 2 else counter += 1
        }
        return counter
    }
}
