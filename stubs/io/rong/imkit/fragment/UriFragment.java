/* Stand-in for RongCloud IMKit's UriFragment: a kit fragment configured by a rong:// URI. */
package io.rong.imkit.fragment;

import android.net.Uri;

public abstract class UriFragment extends BaseFragment {
    private Uri uri;

    public void setUri(Uri uri) {
        this.uri = uri;
        onUriChanged(uri);
    }

    public Uri getUri() {
        return uri;
    }

    protected void onUriChanged(Uri uri) {
    }
}
