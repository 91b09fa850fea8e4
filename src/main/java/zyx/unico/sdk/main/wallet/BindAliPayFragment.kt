/*
 * A form that binds an Alipay account. Four text inputs share one watcher that enables the commit
 * button only when every field passes local format checks. Tapping commit re-checks the ID card
 * content, shows a loading dialog and sends the bind request. Either outcome refetches the user's
 * charge data, whose bindZfbTryNum is observed into the commit-count label, and success also
 * closes the hosting activity. binding is usable only between onCreateView and onDestroyView.
 */
package zyx.unico.sdk.main.wallet

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.api.RequestHolder
import app.api.fromFragment
import app.ui.binding.BindAliPayBinding
import app.cache.UserManager
import app.ui.loading.LoadingDialog
import app.media.IdCardValidator
import app.media.PressEffect
import com.quaratia.xiaohuanle.R
import java.util.regex.Pattern
import zyx.unico.sdk.basic.PureBaseFragment
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions

class BindAliPayFragment: PureBaseFragment() {

    private var binding: BindAliPayBinding?= null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)

        // initView and initData read binding!!, so it has to be set before they run.
        binding= BindAliPayBinding.inflate(inflater, container, false)
        initView()
        initData()
        return binding!!.root
    }


    override fun onDestroyView() {
        super.onDestroyView()
        val commitButton = binding!!.commitButton
        PressEffect.instance.unbind(commitButton)
        // Cleared because the view is gone; any later binding!! access throws.
        binding= null
    }

    fun initView(){
        val textChangeListener= object: TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(text: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // Recomputed on every edit in any of the four fields. It needs a non-empty name, a
                // trimmed ID length of 15 or 18, an account matching either the email or the phone
                // pattern, and a phone of exactly 11 characters starting with "1".
                binding!!.commitButton.isEnabled= (binding!!.alipayName.text != null && binding!!.alipayName.text!!.length> 0
                        && (binding!!.idCard.text?.trim()?.length== 15 || binding!!.idCard.text?.trim()?.length== 18) && (isEmailValid(binding!!.accountInput.text.toString()) || isPhoneValid(binding!!.accountInput.text.toString()))
                        && (binding!!.phoneInput.text?.length== 11 && binding!!.phoneInput.text?.startsWith("1")== true))
            }

            override fun afterTextChanged(p0: Editable?) {

            }

        }
        binding!!.alipayName.addTextChangedListener(textChangeListener)
        binding!!.idCard.addTextChangedListener(textChangeListener)
        binding!!.accountInput.addTextChangedListener(textChangeListener)
        binding!!.phoneInput.addTextChangedListener(textChangeListener)


        binding!!.commitButton.run {
            PressEffect.instance.bind(this)
            with(ViewExtensions) {
                setDebouncedClickListener {
                    // 二次校验身份证
                    val id: String = binding!!.idCard.text.toString().trim()
                    // The watcher only checked length; here the validator for that length checks
                    // the content. On failure a toast is shown and nothing is sent.
                    if (id.length == 15 && !IdCardValidator.instance.isValid15(id)) {
                        Util.showToastRes(R.string.id_card_error_hint)
                        return@setDebouncedClickListener
                    }
                    if (id.length == 18 && !IdCardValidator.instance.isValid18(id)) {
                        Util.showToastRes(R.string.id_card_error_hint)
                        return@setDebouncedClickListener
                    }
                    val dialog= LoadingDialog.Builder(binding!!.root.context).build()
                    dialog.show()
                    // The request arguments are the account, name, ID card and phone, read from
                    // the fields as they stand at the time of the tap.
                    fromFragment(this@BindAliPayFragment)
                        .bindAlipay(binding!!.accountInput.text.toString(), binding!!.alipayName.text.toString(),
                            binding!!.idCard.text.toString(), binding!!.phoneInput.text.toString(), object : RequestHolder<Any?>() {
                                override fun onFailure(e: Throwable) {
                                    super.onFailure(e)
                                    dialog.dismiss()
                                    // The charge data is refetched on failure too, so the count
                                    // label bound in initData is refreshed.
                                    UserManager.instance.fetchChargeData()
                                }

                                override fun onSuccess(data: Any?) {
                                    dialog.dismiss()
                                    Util.showToastRes(R.string.bind_success)
                                    UserManager.instance.fetchChargeData()
                                    // The activity is finished only on success; on failure the
                                    // form stays open for another try.
                                    requireActivity().supportFinishAfterTransition()
                                }
                            })
                }
            }
        }
    }

    fun initData(){
        UserManager.instance.chargeData.observe(viewLifecycleOwner, {
            // Runs each time chargeData emits while the view lifecycle is at least started, so the
            // label follows every refetch triggered by the bind request.
            binding!!.commitCount.text= getString(R.string.commit_count_, it.bindZfbTryNum.toString())
        })
    }

    //邮箱验证的正则表达式 以字母、数字或下划线开头的邮箱
    fun isEmailValid(strEmail: String): Boolean {
        //定义正则表达式
        val regex = "\\w.*@\\w.*"
        //Pattern：模式对象 Matcher：匹配对象
        val matcher = Pattern.compile(regex).matcher(strEmail)
        //返回是否匹配
        return matcher.matches()
    }

    //手机号验证的正则表达式 以数字1开头的手机号
    fun isPhoneValid(strPhone: String): Boolean {
        //定义正则表达式
        val regex = "[1][0-9]{10}$"
        //Pattern：模式对象 Matcher：匹配对象
        val matcher = Pattern.compile(regex).matcher(strPhone)
        //返回是否匹配
        return matcher.matches()
    }
}
