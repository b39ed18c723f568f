package com.at.savefromnet.activities;

import android.os.Bundle;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.at.savefromnet.R;

/**
 * The launcher screen: the download screen above the image and audio galleries. A media fetch
 * started from it reports its failure here.
 */
public class MainActivity extends FragmentActivity implements screens.LoadHandler {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }

    @Override
    public void onFailure() {
        Toast.makeText(this, R.string.somthing, Toast.LENGTH_SHORT).show();
    }
}
