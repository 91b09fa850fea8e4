/*
 * Retries the phone login with form 1 when the login fragment's 4022 prompt is answered.
 */
package zyx.unico.sdk.main.personal.account.login.phone

class RetryLoginAction(private val fragment: SWLoginRegisterPhoneFragment): () -> Unit {
    override fun invoke() {
        fragment.login(1)
    }
}
