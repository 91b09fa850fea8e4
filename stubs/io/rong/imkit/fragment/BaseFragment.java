/* Stand-in for RongCloud IMKit's BaseFragment: the kit fragments' base (a plain androidx Fragment). */
package io.rong.imkit.fragment;

import android.view.View;

import androidx.fragment.app.Fragment;

public abstract class BaseFragment extends Fragment {
    protected <T extends View> T findViewById(View view, int id) {
        return view.findViewById(id);
    }
}
