/*
 * Shows the about page from its layout and, each time it resumes, sets the activity title and
 * hides the host activity's banner ad.
 */
package com.example.ninesol1.sevenwonders.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.ninesol1.sevenwonders.MainActivity;
import com.example.ninesol1.sevenwonders.R;

public class AboutUsFragment extends Fragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_about_us, container, false);

        return view;
    }


    @Override
    public void onResume() {
        super.onResume();
        // The cast requires the host to be MainActivity. The banner stays hidden until a screen
        // such as IndexFragment makes it visible again in its own onResume.
        getActivity().setTitle("About Us");

        ((MainActivity) getActivity()).mAdView.setVisibility(View.GONE);


    }
}
