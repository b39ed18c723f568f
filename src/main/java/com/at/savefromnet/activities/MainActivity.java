package com.at.savefromnet.activities;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.at.savefromnet.R;

/**
 * The launcher screen: the download screen above the image and audio galleries.
 */
public class MainActivity extends FragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }
}
