/*
 * A transparent text entry screen that slides up from the bottom and that other code opens through
 * launch with a Listener. The listener is kept in a static map under a random UUID that travels in
 * the intent, and every callback is routed by that id. onCreate reads the extras, sets up the
 * window and views, starts the keyboard watcher and then reports itself through onAttached. Each
 * send goes to onTextChanged. Leaving the screen goes through finishWithDraft, which removes the
 * listener and hands the remaining text to onSubmitted.
 */
package zyx.unico.sdk.basic

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.InputFilter
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import app.keyboard.SoftKeyboardWatcher
import app.media.ActivityOrientationHelper
import app.media.PressEffect
import app.progress.EmojiSpanHelper
import app.ui.binding.ActivityInputBinding
import androidx.constraintlayout.widget.ConstraintLayout
import com.quaratia.xiaohuanle.R
import zyx.unico.sdk.bean.EmotionBean
import zyx.unico.sdk.main.letter.widgets.EmotionVerticalView
import zyx.unico.sdk.tools.Util
import java.util.UUID

class InputActivity : PureBaseActivity() {

  companion object {
    /**
     * Entries leave this map only in consumeSubmitted, so a listener stays registered until its
     * activity runs finishWithDraft.
     */
    private val listeners = HashMap<String, Listener>()

    /**
     * Removing before calling means onSubmitted fires at most once per id; a later call with the
     * same id finds nothing.
     */
    private fun consumeSubmitted(listenerId: String, text: CharSequence) {
      listeners.remove(listenerId)?.onSubmitted(text)
    }

    private fun deliverHeight(listenerId: String, height: Int) {
      listeners[listenerId]?.onHeightChanged(height)
    }

    private fun deliverAttached(listenerId: String, activity: InputActivity) {
      listeners[listenerId]?.onAttached(activity)
    }

    private fun deliverTextChanged(listenerId: String, text: CharSequence) {
      listeners[listenerId]?.onTextChanged(text)
    }

    fun launch(
      context: Context,
      darkStatusBar : Boolean,
      maxLength: Int,
      hint: CharSequence,
      draft: CharSequence,
      allowInputEmpty: Boolean,
      continuousInput: Boolean,
      listener: Listener
    ) {
      // A fresh id per launch keeps the listeners of separate launches apart in the shared map.
      val id = UUID.randomUUID().toString()
      listeners[id] = listener
      context.startActivity(
        Intent(context, InputActivity::class.java)
          .putExtra("darkStatusBar", darkStatusBar)
          .putExtra("maxLength", maxLength)
          .putExtra("listener", id)
          .putExtra("draft", draft)
          .putExtra("allowInputEmpty", allowInputEmpty)
          .putExtra("continuousInput", continuousInput)
          .putExtra("hint", hint)
      )
    }
  }

  interface Listener {
    fun onSubmitted(draft: CharSequence) {}
    /**
     * This is the only member without a default, so every Listener must supply it; submitInput
     * calls it once per sent text.
     */
    fun onTextChanged(text: CharSequence)
    fun onHeightChanged(height: Int) {}
    fun onAttached(activity: InputActivity) {}
  }

  /**
   * Caps the text at maxLength Unicode code points rather than UTF-16 chars, so a surrogate-pair
   * emoji counts as one.
   */
  class LengthFilter(private val maxLength: Int) : InputFilter {
    override fun filter(
      source: CharSequence,
      start: Int,
      end: Int,
      dest: Spanned,
      dstart: Int,
      dend: Int
    ): CharSequence {
      // This is the text as it would read after the edit, with the replaced range swapped for
      // source.
      val destText = dest.replaceRange(dstart, dend, source).toString()
      // This is the overflow in code points. For example, with maxLength 5, dest "abcd" and "xyz"
      // typed at the end, the result "abcdxyz" has 7 code points, so the overflow is 2.
      val destLength = destText.codePointCount(0, destText.length) - maxLength
      if (destLength <= 0) return source
      // Code points of the whole source minus the overflow. In the example that is 3 - 2 = 1, so
      // only "x" is kept.
      var allowLength = source.toString().let { it.codePointCount(0, it.length) - destLength }
      val sb = StringBuilder()
      var charIndex = 0
      // Copies whole code points from the front of source so a surrogate pair is never split.
      while (allowLength-- > 0) {
        val codePoint = source.toString().codePointAt(charIndex)
        sb.append(Character.toChars(codePoint))
        charIndex += Character.charCount(codePoint)
      }
      return sb.toString()
    }
  }

  private val binding by lazy {
    ActivityInputBinding.inflate(LayoutInflater.from(this))
  }

  private val inputMethodManager by lazy {
    getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
  }

  private val keyboardHelper by lazy { SoftKeyboardWatcher() }

  private val emotionCallback by lazy { EmotionPanelListener(this) }

  private var emotionShown = false
  private var continuousInput: Boolean = false
  private var cursorPosition: Int = 0
  private var listenerId : String? = null
  private var allowInputEmpty: Boolean = false

  private val animationFlag = true

  override fun getAnimationFlag(): Boolean = animationFlag

  override fun finish() {
    super.finish()
    // The close animation slides the screen down, matching the slide-in set in onCreate.
    overridePendingTransition(0, R.anim.anims_slide_out_bottom)
  }

  fun initView() {
    // A tap on the root view closes the screen and hands back whatever text is left.
    binding.root.setOnClickListener { finishWithDraft() }
    binding.inputEmoji.setOnClickListener { onEmojiClick() }
    binding.inputSend.setOnClickListener { submitInput() }

    binding.input.setOnEditorActionListener { _, actionId, _ ->
      if (actionId == EditorInfo.IME_ACTION_SEND) {
        submitInput()
        return@setOnEditorActionListener true
      }
      return@setOnEditorActionListener false
    }

    // 显示历史输入的内容
    binding.input.hint = intent.getCharSequenceExtra("hint") ?: ""
    // The draft fills the field with the cursor at its end, so typing continues after it.
    var draft = intent.getCharSequenceExtra("draft") ?: ""
    binding.input.setText(draft)
    binding.input.setSelection(draft.length)

    // 提供字数限制的filter
    val filters = ArrayList<InputFilter>()
    // Filters already on the field are kept, and the length filter is added after them so all of
    // them apply.
    binding.input.filters?.apply {
      filters.addAll(this)
    }
    // The limit defaults to 128 code points when the caller passes no value.
    val maxLength = intent.getIntExtra("maxLength", 128)
    filters.add(LengthFilter(maxLength))
    binding.input.filters = filters.toTypedArray()
  }

  fun submitInput() {
    // The text is trimmed, so input made only of whitespace counts as empty.
    val text = binding.input.text.toString().trim()
    if (text.isEmpty() && !allowInputEmpty) {
      Util.showToastRes(R.string.live_input_empty)
      return
    }
    // listenerId is read in onCreate, and this runs only from a click or editor action, which come
    // after onCreate.
    deliverTextChanged(listenerId!!, text)
    // Clearing the field and resetting the saved cursor prepares for the next message when
    // continuousInput keeps the screen open.
    binding.input.setText("")
    cursorPosition = 0
    if (!continuousInput) {
      finishWithDraft()
    }
  }

  fun finishWithDraft() {
    // This calls the inherited back handling directly because this class's onBackPressed does
    // nothing. After a send the handed-back text is empty.
    super.onBackPressed()
    consumeSubmitted(listenerId!!, binding.input.text.toString().trim())
  }

  fun onEmojiClick() {
    if (!emotionShown) {
      emotionShown = true
      // The cursor is saved before the keyboard hides so that emoji go where the user was typing.
      cursorPosition = binding.input.selectionStart
      inputMethodManager.hideSoftInputFromWindow(currentFocus!!.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
      // The panel is built on the first open and reused after that.
      if (binding.emotionLayout.childCount == 0) showEmotionPanel()
    } else {
      // A second tap brings the keyboard back, and onKeyboardShown then clears emotionShown.
      inputMethodManager.showSoftInput(currentFocus!!, InputMethodManager.SHOW_IMPLICIT)
    }
  }

  fun showEmotionPanel() {
    binding.emotionLayout.addView(EmotionVerticalView(this).apply {
      setEmotionClickListener(object : EmotionVerticalView.EmotionClickListener {

        override fun onEmotionSelected(emotionBean: EmotionBean?) {
          this@InputActivity.binding.input.requestFocus()
          // The saved cursor is clamped: -1 (no selection) becomes 0, and a value past the end
          // becomes the text length.
          if (cursorPosition == -1) cursorPosition = 0 else if (cursorPosition > this@InputActivity.binding.input.text.length) cursorPosition =
            this@InputActivity.binding.input.text.length
          emotionBean?.let {
            val emotion = it.emotionString
            // A cursor inside the text inserts the emoji there, and a cursor at the end appends
            // it. In both cases the new cursor is read back from selectionEnd.
            if (cursorPosition != this@InputActivity.binding.input.text.length) {
              this@InputActivity.binding.input.setSelection(cursorPosition)
              this@InputActivity.binding.input.text.insert(cursorPosition, emotion)
            } else
              this@InputActivity.binding.input.text.append(emotion)
            cursorPosition = this@InputActivity.binding.input.selectionEnd
          }
        }

        override fun onEmotionCleared() {
          this@InputActivity.binding.input.requestFocus()
          if (this@InputActivity.binding.input.text.isEmpty()) return
          // If EmojiSpanHelper finds an emotion in the two chars before the cursor, both are
          // deleted, otherwise only one is. For example, with the cursor at 5, chars 3 to 5 are
          // checked.
          if (cursorPosition > 1) {
            if (EmojiSpanHelper.containsEmotion(this@InputActivity.binding.input.text.subSequence(cursorPosition - 2, cursorPosition).toString()))
              this@InputActivity.binding.input.text.replace(cursorPosition - 2, cursorPosition, "")
            else
              this@InputActivity.binding.input.text.replace(cursorPosition - 1, cursorPosition, "")
          } else if (cursorPosition > 0) {
            // With the cursor at 1 only one char can go. With the cursor at 0 nothing is deleted
            // and the cursor is left as it was.
            this@InputActivity.binding.input.text.replace(cursorPosition - 1, cursorPosition, "")
          } else return
          cursorPosition = this@InputActivity.binding.input.selectionEnd
        }
      })
    }, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
  }

  override fun onDestroy() {
    super.onDestroy()
    // Unregistering stops the watcher from calling into this destroyed activity.
    keyboardHelper.removeListener(emotionCallback)
    PressEffect.unbind(
      binding.inputEmoji,
      binding.inputSend)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    ActivityOrientationHelper.fixOrientation(this)
    super.onCreate(savedInstanceState)
    val systemUiVisibility = window.decorView.systemUiVisibility
    // On API 26 and above, when isStatusBarEnabled holds, a light navigation bar flag is added to
    // go with the white bar color below.
    window.decorView.systemUiVisibility =
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && isStatusBarEnabled()) systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR else systemUiVisibility
    window.navigationBarColor = Util.parseColor("#FFFFFF")
    if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) window.navigationBarDividerColor = Util.parseColor("#FFFFFF")
    setContentView(binding.root)
    overridePendingTransition(R.anim.anims_slide_in_bottom, 0)
    // Unless darkStatusBar is set, this replaces the whole flag set with the layout-stable and
    // fullscreen flags instead of adding to it.
    if(!intent.getBooleanExtra("darkStatusBar", false)) window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
    // With no dim and a transparent background, the screen behind stays visible around the input
    // bar.
    window.setDimAmount(0f)
    window.decorView.setBackgroundColor(Color.argb(0,0,0,0))
    binding.input.requestFocus()
    initView()
    keyboardHelper.attachTo(this)
    keyboardHelper.addListener(emotionCallback)

    // The id arrives with the other extras. initView runs before this line, but its handlers fire
    // only later.
    listenerId = intent.getStringExtra("listener")
    allowInputEmpty = intent.getBooleanExtra("allowInputEmpty", false)
    continuousInput = intent.getBooleanExtra("continuousInput", false)

    PressEffect.bind(
      binding.inputEmoji,
      binding.inputSend
    )

    // onAttached gives the caller a reference to this activity once setup is done.
    deliverAttached(listenerId!!, this)

  }

  /**
   * The system back action is ignored here, so the screen closes through finishWithDraft.
   */
  override fun onBackPressed() { }

  private class EmotionPanelListener(val activity: InputActivity) : SoftKeyboardWatcher.KeyboardListener {

    /**
     * This holds the last keyboard height that was applied, so an unchanged height skips the
     * relayout and the report.
     */
    private var lastEmotionHeight = 0

    override fun onKeyboardShown(height: Int) {
      activity.emotionShown = false
      activity.binding.inputEmoji.setImageResource(R.mipmap.img_dynamic_comment_emoj)
      if (lastEmotionHeight == height) return else lastEmotionHeight = height
      // The emoji panel is sized to the keyboard height, and the new height is then reported to
      // the listener.
      activity.binding.emotionLayout.layoutParams = (activity.binding.emotionLayout.layoutParams as ConstraintLayout.LayoutParams).apply { this.height = height }
      deliverHeight(activity.listenerId!!, lastEmotionHeight)
    }

    override fun onKeyboardHidden(height: Int) {
      // If the keyboard hides while the panel is closed, the screen closes. If the panel is open,
      // the button switches to the keyboard icon.
      if (!activity.emotionShown) {
        activity.finishWithDraft()
      } else {
        activity.binding.inputEmoji.setImageResource(R.mipmap.img_dynamic_comment_keyword)
      }
    }
  }

}
