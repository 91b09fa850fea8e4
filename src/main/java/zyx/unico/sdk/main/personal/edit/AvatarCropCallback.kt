/*
 * Submits a non-null uploaded image url as the profile picture; a null result is dropped.
 */
package zyx.unico.sdk.main.personal.edit

import profile.edit.ProfileEditor

internal object AvatarCropCallback : (String?) -> Unit {
    override fun invoke(it: String?) {
        if (it != null) ProfileEditor.submitProfile(profilePicture = it)
    }
}
