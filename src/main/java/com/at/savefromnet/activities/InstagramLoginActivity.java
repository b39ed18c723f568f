package com.at.savefromnet.activities;

import androidx.fragment.app.FragmentActivity;

/**
 * The Instagram log-in screen that the private-post dialog opens for a result.
 */
public class InstagramLoginActivity extends FragmentActivity {
}
