/*
 * Profile editing screen for the signed-in user. `ProfileEditor.userInfoResult` drives `reset`,
 * which writes every field into the bound views, using the placeholder "保密" for empty values. Each
 * picker later reads that view text back to find its preselected entry. A confirmed pick goes
 * straight to `ProfileEditor.submitProfile`, and the views change only when `userInfoResult` emits
 * again. `onResume` calls `reloadUserInfo` each time, so edits made in the label, hobby, album or
 * video screens opened from here appear on return. The avatar has two routes: API 33 and above
 * uses the system photo picker or the camera, and older versions go through `AlbumUtils`, with a
 * check on gender value 2.
 */
package zyx.unico.sdk.main.personal.edit

import android.Manifest
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import app.ui.binding.UserEditInfoBinding
import app.alert.BottomMenuDialog
import app.alert.MessageDialog2
import app.picker.CityPicker
import app.picker.DatePicker
import app.picker.UniversalPicker
import profile.edit.ProfileEditor
import app.media.TimeUtils
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import app.cache.UserManager
import com.quaratia.xiaohuanle.R
import zyx.unico.sdk.basic.PermissionUtil
import zyx.unico.sdk.basic.PureBaseActivity
import zyx.unico.sdk.bean.UserInfo
import zyx.unico.sdk.main.personal.others.AlbumUtils
import zyx.unico.sdk.main.personal.edit.label.UserEditLabelActivity
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions.Companion.loadImage
import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener
import zyx.unico.sdk.tools.ViewExtensions
import zyx.unico.sdk.main.personal.edit.hobby.UserEditHobbyActivity

class UserEditActivity : PureBaseActivity() {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, UserEditActivity::class.java))
        }
    }

    /**
     * Lazily inflated. The first access is `setContentView` in `onCreate`, and every later view
     * lookup goes through this same instance.
     */
    private val binding by lazy { UserEditInfoBinding.inflate(layoutInflater) }
    /**
     * Appended to each height picker item and stripped again by length in `applyHeight`, so both
     * sides must use this exact suffix.
     */
    private val heightUnit = "cm"
    private val weightUnit = "kg"

    /**
     * Receives the URI picked in the system photo picker, turns it into a file path and uploads
     * it. `AvatarCropCallback` then submits the resulting url as the profile picture. If no path
     * is resolved, nothing is uploaded.
     */
    private val imagePickerLauncher by lazy {
        registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
            Util.getFilePathFromUri(uri, this)?.let {
                Util.uploadImages(it, lifecycle, AvatarCropCallback)
            }
        }
    }

    private fun showMoodStatePicker() {
        val items = listOf("单身", "恋爱中", "已婚", "离异")
        // Matches the displayed text against the list. The placeholder "保密" or any unknown value
        // gives -1, which falls back to the first entry.
        val currentIndex = items.indexOf(binding.moodStateValue.text.toString()).takeIf { it >= 0 } ?: 0
        UniversalPicker.UniversalPickerHolder(this)
            .setData(items)
            .setSelectedIndex(currentIndex)
            .setOnItemPickListener { selected ->
                ProfileEditor.submitProfile(moodState = selected)
            }
            .build()
            .show()
    }

    /**
     * Fires the analytics dialog hook once before and once after running the album chooser, the
     * same pattern used by the other dialog buttons here.
     */
    private fun runOnConfirm(showAlbum: () -> Unit, dialog: DialogInterface, which: Int) {
        SensorsDataAutoTrackHelper.trackDialog(dialog, which)
        showAlbum.invoke()
        SensorsDataAutoTrackHelper.trackDialog(dialog, which)
    }

    /**
     * The album chooser opens immediately only when gender is not 2. For gender value 2, a
     * `realPersonStatus` of 2 blocks the change with a toast, and any other status first shows a
     * message dialog that opens the chooser on confirm. The trailing `else showAlbum()` belongs to
     * the outer gender check, because the inner if already has its own else.
     */
    private fun showAvatarPicker() {
        val showAlbum: () -> Unit = { AlbumUtils.showChooseDialog(this, AlbumSourceChooser(this)) }
        if (Util.getSelfUserInfo().gender == 2)
            if (Util.getSelfUserInfo().realPersonStatus == 2) {
                Util.showToast("真人认证审核中，暂不能修改头像")
            } else MessageDialog2.MessageDialogBuilder(this).setMessage("请上传本人真实清晰的照片作为头像").setPositiveButton("确定") { dialog, which ->
                runOnConfirm(showAlbum, dialog, which)
            }.createDialog().show() else showAlbum()
    }

    private fun showPhotoSourcePicker() {
        BottomMenuDialog.Builder(this)
            .addItem("拍照") { dialog, which ->
                SensorsDataAutoTrackHelper.trackDialog(dialog, which)
                requestCameraPermission()
                SensorsDataAutoTrackHelper.trackDialog(dialog, which)
            }
            .addItem("打开相册") { dialog, which ->
                SensorsDataAutoTrackHelper.trackDialog(dialog, which)
                imagePickerLauncher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
                SensorsDataAutoTrackHelper.trackDialog(dialog, which)
            }
            .build()
            .show()
    }

    private fun showBirthdayPicker() {
        // `split` always returns at least one element, so a placeholder such as "保密" still reaches
        // the try block. There, `toInt` or the missing index throws and is swallowed, leaving the
        // picker on its own default date. "1990-5-3" preselects 1990, 5, 3.
        val segments = binding.birthdayValue.text.toString().split("-")
        DatePicker.DatePickerHolder(this)
            .setYearRange(1950, 2002)
            .also {
                if (segments.isNotEmpty())
                    try {
                        it.setSelectedDate(
                            segments[0].toInt(),
                            segments[1].toInt(),
                            segments[2].toInt()
                        )
                    } catch (e: Throwable) { }
            }
            .setOnDatePickListener { applyBirthday(it) }
            .build()
            .show()
    }

    private fun showHeightPicker() {
        val items = mutableListOf<String>()
        // Builds 141 entries from "90cm" to "230cm", so index i means 90 + i cm.
        for (value in 90..230) {
            items.add("$value$heightUnit")
        }

        var index = items.indexOf(binding.heightValue.text.toString())
        // With no matching text, the fallback index depends on gender: 85 selects "175cm" for
        // gender value 1, and 75 selects "165cm" otherwise.
        if (index < 0) index =
            if (Util.getSelfUserInfo().gender == 1) 85
            else 75

        UniversalPicker.UniversalPickerHolder(this)
            .setData(items)
            .setSelectedIndex(index)
            .setOnItemPickListener(::applyHeight)
            .build()
            .show()
    }

    private fun showWeightPicker() {
        val items = mutableListOf<String>()
        // Builds 121 entries from "30kg" to "150kg", so index i means 30 + i kg.
        for (value in 30..150) {
            items.add("$value$weightUnit")
        }

        var index = items.indexOf(binding.weightValue.text.toString())
        // Fallback index 35 selects "65kg" for gender value 1, and 20 selects "50kg" otherwise.
        if (index < 0) index =
            if (Util.getSelfUserInfo().gender == 1) 35
            else 20

        UniversalPicker.UniversalPickerHolder(this)
            .setData(items)
            .setSelectedIndex(index)
            .setOnItemPickListener(::applyWeight)
            .build()
            .show()
    }

    private fun showJobPicker() {
        // The job list depends on gender value 1. Both lists end with the same entry, which
        // becomes the default below.
        val items =
            if (Util.getSelfUserInfo().gender == 1) listOf("销售", "贸易", "运输物流", "私营企业主", "金融", "建筑", "医疗", "传媒", "法律", "互联网", "自由职业")
            else listOf("模特", "老师", "医生", "护士", "导购员", "美甲师", "文员", "业务员", "普工", "销售", "美容师", "服务员", "自由职业")

        var selectedIndex = items.indexOf(binding.jobValue.text.toString())
        // An unknown value or the placeholder selects the last entry of the gender's list.
        if (selectedIndex < 0) selectedIndex = items.size - 1
        UniversalPicker.UniversalPickerHolder(this)
            .setData(items)
            .setSelectedIndex(selectedIndex)
            .setOnItemPickListener(::applyJob)
            .build()
            .show()
    }

    private fun showAppearancePicker() {
        val items = listOf("笑容", "眼睛", "头发", "鼻子", "嘴唇", "牙齿", "颈部", "耳朵", "手", "胳膊", "胸部", "腰部", "臀部", "腿部", "脚")
        val index = items.indexOf(binding.attractivePartValue.text.toString())
        // Falls back to the first entry when the shown text is not in the list.
        val selectedIndex = if (index < 0) 0 else index
        UniversalPicker.UniversalPickerHolder(this)
            .setData(items)
            .setSelectedIndex(selectedIndex)
            .setOnItemPickListener { applyAppearance(it) }
            .build()
            .show()
    }

    private fun showHomeTownPicker() {
        // The hometown text is stored as "province-city". Only a value with at least two parts
        // preselects a location, so the single-part placeholder leaves the picker's default. The
        // holder returned by `setOnCityPickListener` is what gets built and shown.
        val segments = CityPicker.CityPickerHolder(this)
            .let {
                val homeTown = binding.homeTownValue.text.toString().split("-")
                if (homeTown.size > 1)
                    it.setSelected(arrayOf(homeTown[0], homeTown[1]))
                it.setOnCityPickListener(::applyHomeTown)
            }
        segments.build().show()
    }

    private fun showHasHousePicker() {
        val items = listOf("已购房", "租房")
        var selectedIndex = items.indexOf(binding.hasHouseValue.text.toString())
        // Unknown or placeholder text selects the last entry, "租房".
        if (selectedIndex < 0) selectedIndex = items.size - 1
        UniversalPicker.UniversalPickerHolder(this)
            .setData(items)
            .setSelectedIndex(selectedIndex)
            .setOnItemPickListener(::applyHasHouse)
            .build()
            .show()
    }

    private fun showHasCarPicker() {
        val items = listOf("已购车", "未购车")
        var selectedIndex = items.indexOf(binding.hasCarValue.text.toString())
        // Unknown or placeholder text selects the last entry, "未购车".
        if (selectedIndex < 0) selectedIndex = items.size - 1
        UniversalPicker.UniversalPickerHolder(this)
            .setData(items)
            .setSelectedIndex(selectedIndex)
            .setOnItemPickListener(::applyHasCar)
            .build()
            .show()
    }

    private fun showMonthlySalaryPicker() {
        val items = listOf("3千以下", "3~5千", "5千~1万", "1万~2万", "2万以上")
        var selectedIndex = items.indexOf(binding.monthSalaryValue.text.toString())
        // Unknown or placeholder text selects the last entry, "2万以上".
        if (selectedIndex < 0) selectedIndex = items.size - 1
        UniversalPicker.UniversalPickerHolder(this)
            .setData(items)
            .setSelectedIndex(selectedIndex)
            .setOnItemPickListener(::applyMonthlySalary)
            .build()
            .show()
    }

    private fun showMarriageBeforePicker() {
        val items = listOf("看情况", "接受", "不接受")
        val index = items.indexOf(binding.marriageBeforeValue.text.toString())
        // Unknown or placeholder text selects the first entry, "看情况".
        val selectedIndex = if (index < 0) 0 else index
        UniversalPicker.UniversalPickerHolder(this)
            .setData(items)
            .setSelectedIndex(selectedIndex)
            .setOnItemPickListener(::applyMarriageBefore)
            .build()
            .show()
    }

    private fun showAcceptAppointmentPicker() {
        val items = listOf("看情况", "接受", "不接受")
        val index = items.indexOf(binding.acceptAppointmentValue.text.toString())
        // Same fallback as the marriage picker: an unmatched value selects "看情况".
        val selectedIndex = if (index < 0) 0 else index
        UniversalPicker.UniversalPickerHolder(this)
            .setData(items)
            .setSelectedIndex(selectedIndex)
            .setOnItemPickListener { applyAcceptAppointment(it) }
            .build()
            .show()
    }

    private fun bindClickListeners() {

        // Asks for confirmation first. Only the positive button calls `ProfileEditor.deleteVoice`,
        // and the cancel button only records the analytics events.
        binding.voiceFilePlayDelete.setDebouncedClickListener {
            MessageDialog2.MessageDialogBuilder(it.context)
                .setMessage("确定删除声音卡片内容吗")
                .setNegativeButton("取消") { dialog, which ->
                    SensorsDataAutoTrackHelper.trackDialog(dialog, which)
                    SensorsDataAutoTrackHelper.trackDialog(dialog, which)
                }
                .setPositiveButton("删除") { dialog, which ->
                    SensorsDataAutoTrackHelper.trackDialog(dialog, which)
                    ProfileEditor.deleteVoice(this@UserEditActivity)
                    SensorsDataAutoTrackHelper.trackDialog(dialog, which)
                }
                .createDialog()
                .show()
        }

        binding.avatar.setDebouncedClickListener {
            // `S_V2` is API 32, so API 33 and above use the photo-picker menu, while older
            // versions use the `AlbumUtils` flow with its gender and verification checks.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2) showPhotoSourcePicker()
            else showAvatarPicker()
        }
        binding.nickname.setDebouncedClickListener {
            // Shows the nickname editor fragment inside the `R.id.settings` container, seeded with
            // the current text. `addToBackStack` makes back dismiss it with the slide-out
            // animation instead of leaving the activity.
            supportFragmentManager
                .beginTransaction()
                .setCustomAnimations(
                    R.anim.anims_slide_in_bottom,
                    R.anim.anims_slide_out_bottom,
                    R.anim.anims_slide_in_bottom,
                    R.anim.anims_slide_out_bottom
                )
                .replace(
                    R.id.settings,
                    UserEditNicknameFragment.newInstance(binding.nicknameValue.text.toString())
                )
                .addToBackStack(null)
                .commit()
        }
        binding.birthday.setDebouncedClickListener {
            showBirthdayPicker()
        }
        binding.height.setDebouncedClickListener {
            showHeightPicker()
        }
        binding.weight.setDebouncedClickListener {
            showWeightPicker()
        }
        binding.job.setDebouncedClickListener {
            showJobPicker()
        }
        binding.attractivePart.setDebouncedClickListener {
            showAppearancePicker()
        }
        binding.moodState.setDebouncedClickListener {
            showMoodStatePicker()
        }
        binding.marriageBefore.setDebouncedClickListener {
            showMarriageBeforePicker()
        }
        binding.acceptAppointment.setDebouncedClickListener {
            showAcceptAppointmentPicker()
        }
        binding.homeTown.setDebouncedClickListener {
            showHomeTownPicker()
        }
        binding.monthSalary.setDebouncedClickListener {
            showMonthlySalaryPicker()
        }
        binding.hasHouse.setDebouncedClickListener {
            showHasHousePicker()
        }
        binding.hasCar.setDebouncedClickListener {
            showHasCarPicker()
        }
        // Album and video entries go to shared listener objects that open their editors for the
        // signed-in user's id.
        binding.albumEnter.setDebouncedClickListener { AlbumEnterClickListener(it) }

        binding.videoEnter.setDebouncedClickListener { VideoEnterClickListener(it) }
        // Same fragment flow as the nickname row, seeded with the current signature text. That
        // text can be the "TA还没有设置签名" placeholder set in `reset`.
        binding.sign.setDebouncedClickListener {
            supportFragmentManager
                .beginTransaction()
                .setCustomAnimations(
                    R.anim.anims_slide_in_bottom,
                    R.anim.anims_slide_out_bottom,
                    R.anim.anims_slide_in_bottom,
                    R.anim.anims_slide_out_bottom
                )
                .replace(
                    R.id.settings,
                    UserEditSignFragment.newInstance(binding.signValue.text.toString())
                )
                .addToBackStack(null)
                .commit()
        }
        binding.tag.setDebouncedClickListener {
            // The tag holds the JSON id list written in `reset`, so this row does nothing until
            // user info has loaded at least once.
            if (it.tag != null)
                UserEditLabelActivity.start(it.context, it.tag.toString())
        }
        binding.sport.setDebouncedClickListener {
            if (it.tag != null)
                // The numeric type passed here (0 to 5 across these rows) matches the `hobbyType`
                // that `reset` uses to fill the same row.
                UserEditHobbyActivity.start(it.context, "喜欢的运动", 0, it.tag.toString())
        }

        binding.food.setDebouncedClickListener {
            if (it.tag != null)
                UserEditHobbyActivity.start(it.context, "喜欢的美食", 1, it.tag.toString())
        }

        binding.music.setDebouncedClickListener {
            if (it.tag != null)
                UserEditHobbyActivity.start(it.context, "喜欢的音乐", 2, it.tag.toString())
        }

        binding.book.setDebouncedClickListener {
            if (it.tag != null)
                UserEditHobbyActivity.start(it.context, "喜欢的书籍", 3, it.tag.toString())
        }

        binding.travel.setDebouncedClickListener {
            if (it.tag != null)
                UserEditHobbyActivity.start(it.context, "旅行足迹", 4, it.tag.toString())
        }

        binding.movie.setDebouncedClickListener {
            if (it.tag != null)
                UserEditHobbyActivity.start(it.context, "喜欢的影视剧", 5, it.tag.toString())
        }
    }


    /**
     * Hidden in `onCreate` unless gender is 2; no other code here changes their visibility.
     */
    private val femaleOnlyViews by lazy {
        arrayOf(
            binding.videoCover,
            binding.videoCoverText,
            binding.videoCoverValue
        )
    }
    /**
     * Shown only for gender value 2. `reset` then narrows the delete button further, based on the
     * voice data.
     */
    private val voiceViews by lazy {
        arrayOf(
            binding.voiceFilePlay,
            binding.voiceFilePlayText,
            binding.voiceFilePlayValue,
            binding.voiceFilePlayDelete
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Touch the lazy launcher so it is registered before the activity starts
        imagePickerLauncher.toString()
        // Re-pads the container whenever the cached status bar height changes, using half the
        // height on all four sides. A height of 48 gives 24 on each side.
        ViewExtensions.statusBarHeightCache.observe(this) { binding.fitsSys.setPadding(it / 2, it / 2, it / 2, it / 2) }
        bindClickListeners()
        // Gender is read once here, so these visibilities do not follow later changes to the user
        // info.
        for (view in voiceViews)
            view.visibility =
                if (Util.getSelfUserInfo().gender == 2) View.VISIBLE
                else View.GONE
        for (view in femaleOnlyViews)
            view.visibility =
                if (Util.getSelfUserInfo().gender == 2) View.VISIBLE
                else View.GONE

        // `reset` ignores null emissions, so the screen keeps its last values until non-null data
        // arrives.
        ProfileEditor.userInfoResult.observe(this, ::reset)
        // Sets the hint text and icon for each multi-value row. Their contents and id tags are
        // filled later in `reset`.
        binding.tag.bindCell("请选择适合自己的标签吧~", R.mipmap.user_edit_tag)
        binding.sport.bindCell("我喜欢的运动", R.mipmap.user_edit_sport)
        binding.food.bindCell("我喜欢的美食", R.mipmap.user_edit_food)
        binding.music.bindCell("我喜欢的音乐", R.mipmap.user_edit_music)
        binding.book.bindCell("我喜欢的书籍", R.mipmap.user_edit_book)
        binding.travel.bindCell("我的旅行足迹", R.mipmap.user_edit_travel)
        binding.movie.bindCell("我喜欢的影视剧", R.mipmap.user_edit_movie)

        // Re-evaluates the avatar audit badge on each user info change. It reads
        // `Util.getSelfUserInfo()` instead of the emitted value.
        UserManager.userInfo.observe(this) {
            binding.avatarAuth.visibility =
                if (Util.getSelfUserInfo().profilePictureAudit != 0) View.VISIBLE
                else View.GONE
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first one after `onCreate`, so the screen always
        // requests fresh data.
        ProfileEditor.reloadUserInfo()
        binding.videoCoverValue.refreshCoverStatus()
    }

    private fun applyBirthday(birthday: IntArray) {
        // Builds the date from the picker's year, month and day without zero padding, for example
        // 1990, 5, 3 gives "1990-5-3". The resulting timestamp is what gets submitted.
        val date = "${birthday[0]}-${birthday[1]}-${birthday[2]}"
        val timestamp = TimeUtils.parseDate(date, "yyyy-MM-dd")
        ProfileEditor.submitProfile(birthdayTimestamp = timestamp)
    }

    private fun applyHeight(height: String) {
        // Drops the unit suffix by length, so "175cm" (5 chars minus 2) submits "175".
        ProfileEditor.submitProfile(height = height.substring(0, height.length - heightUnit.length))
    }

    private fun applyHomeTown(homeTown: Array<String>) {
        // The placeholder choice is submitted on its own. Any other pick joins the first two
        // parts, so "A" and "B" give "A-B", the same form `showHomeTownPicker` splits.
        if (homeTown[0] == "保密") ProfileEditor.submitProfile(homeTown = "保密")
        else ProfileEditor.submitProfile(homeTown = "${homeTown[0]}-${homeTown[1]}")
    }

    private fun applyWeight(weight: String) {
        ProfileEditor.submitProfile(weight = weight.substring(0, weight.length - weightUnit.length))
    }

    private fun applyJob(job: String) {
        ProfileEditor.submitProfile(job = job)
    }

    private fun applyMarriageBefore(choose: String) {
        ProfileEditor.submitProfile(marriageBefore = choose)
    }

    private fun applyHasCar(car: String) {
        ProfileEditor.submitProfile(hasCar = car)
    }

    private fun applyHasHouse(house: String) {
        ProfileEditor.submitProfile(hasHouse = house)
    }

    private fun applyMonthlySalary(salary: String) {
        ProfileEditor.submitProfile(monthSalary = salary)
    }

    private fun applyAppearance(appearance: String) {
        ProfileEditor.submitProfile(attractivePart = appearance)
    }


    private fun requestCameraPermission() {
        // Starts the camera pick (source 2) only after permission is granted; a denial does
        // nothing.
        PermissionUtil.requestPermissions(lifecycle, arrayOf(Manifest.permission.CAMERA)) { granted ->
            if (granted) AlbumUtils.pickImage(
                2,
                this,
                listener = AlbumPhotoCallback()
            )
        }
    }

    private fun applyAcceptAppointment(choose: String) {
        ProfileEditor.submitProfile(acceptAppointment = choose)
    }

    private fun reset(userInfo: UserInfo?) {
        userInfo ?: return
        binding.voiceFilePlayValue.set(userInfo)
        // The delete button needs three conditions together: gender value 2, a non-empty voice
        // signature, and a voice status other than 1.
        binding.voiceFilePlayDelete.visibility =
            if (
                Util.getSelfUserInfo().gender == 2 &&
                !userInfo.voiceSignature.isNullOrEmpty() &&
                userInfo.voiceSignatureStatus != 1
            ) View.VISIBLE
            else View.GONE
        binding.avatarValue.loadImage(
            userInfo.profilePicture,
            Util.dpToPx(47),
            transformation = ViewExtensions.circleCrop()
        )
        binding.nicknameValue.text = userInfo.nickName
        // Empty values show "保密". The pickers do not find this in their lists and fall back to
        // their defaults.
        binding.birthdayValue.text =
            if (userInfo.birthdayDesc.isEmpty()) "保密"
            else userInfo.birthdayDesc
        // `isNullOrZero` treats 0 as unset, so a height of 0 shows the placeholder instead of
        // "0cm".
        binding.heightValue.text =
            if (Util.isNullOrZero(userInfo.height)) "保密"
            else "${userInfo.height}${heightUnit}"
        binding.weightValue.text =
            if (Util.isNullOrZero(userInfo.weight)) "保密"
            else "${userInfo.weight}$weightUnit"
        binding.jobValue.text =
            if (userInfo.job.isNullOrEmpty()) "保密"
            else userInfo.job
        binding.signValue.text =
            if (userInfo.memberDescribe.isNullOrEmpty()) "TA还没有设置签名"
            else userInfo.memberDescribe
        binding.homeTownValue.text =
            if (userInfo.homeTown.isNullOrEmpty()) "保密"
            else userInfo.homeTown
        binding.attractivePartValue.text =
            if (userInfo.attractivePart.isNullOrEmpty()) "保密" else userInfo.attractivePart
        binding.moodStateValue.text =
            if (userInfo.moodState.isNullOrEmpty()) "保密" else userInfo.moodState
        binding.marriageBeforeValue.text =
            if (userInfo.marriageBefore.isNullOrEmpty()) "保密" else userInfo.marriageBefore
        binding.acceptAppointmentValue.text =
            if (userInfo.acceptAppointment.isNullOrEmpty()) "保密" else userInfo.acceptAppointment
        binding.monthSalaryValue.text =
            if (userInfo.monthSalary.isNullOrEmpty()) "保密" else userInfo.monthSalary
        binding.hasHouseValue.text =
            if (userInfo.hasHouse.isNullOrEmpty()) "保密" else userInfo.hasHouse
        binding.hasCarValue.text =
            if (userInfo.hasCar.isNullOrEmpty()) "保密" else userInfo.hasCar

        val hobby = userInfo.hobbyList
        // Takes the first hobby group whose `hobbyType` matches the row; a missing group or a null
        // list gives an empty row.
        val sport = hobby?.firstOrNull { it.hobbyType == 0 }?.hobbyList ?: emptyList()
        binding.sport.set(sport.map { it.name })
        // Stores the ids as JSON on the row's tag. The click handler passes this to the hobby
        // editor so it can preselect the current choices.
        binding.sport.tag = Util.toJson(sport.map { it.id })
        val food = hobby?.firstOrNull { it.hobbyType == 1 }?.hobbyList ?: emptyList()
        binding.food.set(food.map { it.name })
        binding.food.tag = Util.toJson(food.map { it.id })
        val music = hobby?.firstOrNull { it.hobbyType == 2 }?.hobbyList ?: emptyList()
        binding.music.set(music.map { it.name })
        binding.music.tag = Util.toJson(music.map { it.id })
        val book = hobby?.firstOrNull { it.hobbyType == 3 }?.hobbyList ?: emptyList()
        binding.book.set(book.map { it.name })
        binding.book.tag = Util.toJson(book.map { it.id })
        val travel = hobby?.firstOrNull { it.hobbyType == 4 }?.hobbyList ?: emptyList()
        binding.travel.set(travel.map { it.name })
        binding.travel.tag = Util.toJson(travel.map { it.id })
        val movie = hobby?.firstOrNull { it.hobbyType == 5 }?.hobbyList ?: emptyList()
        binding.movie.set(movie.map { it.name })
        binding.movie.tag = Util.toJson(movie.map { it.id })

        // Labels follow the same pattern as the hobbies: names are displayed and the JSON id list
        // becomes the tag that `UserEditLabelActivity` receives.
        val labels = userInfo.labels ?: emptyList()
        binding.tag.set(labels.map { it.labelName })
        binding.tag.tag = Util.toJson(labels.map { it.id })
    }
}
