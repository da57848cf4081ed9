/*
 * Launches a subclass-built picker Intent once, when the activity is first created, and relays the
 * chosen Uri back. On success the subclass hook onUriSelected runs first, then NavigationCore
 * receives the Uri as the current screen's result. The activity finishes after every picker result
 * and after any refused permission.
 */
package com.talrera.charactersheet.screens.files;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;

import navigation.NavigationCore;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import navigation.ScreenHost;

import navigation.screens.ResultScreen;
import navigation.screens.Screen;

public abstract class BaseSelectActivity<TScreen extends Screen & ResultScreen<Uri>> extends Activity
        implements ScreenHost<TScreen> {

    /**
     * Lets onActivityResult ignore results that launchPicker did not start.
     */
    private static final int REQUEST_CODE = 123;

    private void launchPicker() {
        startActivityForResult(createIntent(), REQUEST_CODE);
    }

    @Override
    public TScreen getScreen() {
        return ScreenHost.ScreenArgs.resolveScreen(this);
    }

    @Override
    public TScreen defaultScreen() {
        return ScreenHost.ScreenArgs.missingScreen(this);
    }

    protected abstract Intent createIntent();

    protected void onUriSelected(Uri uri) {
        Intrinsics.checkNotNullParameter(uri, "uri");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker, a null Uri or a different request code posts nothing, but the
        // activity still reaches finish below.
        if (data != null) {
            Uri selectedFile = data.getData();
            if (selectedFile != null && requestCode == REQUEST_CODE &&
                    resultCode == Activity.RESULT_OK) {
                // The hook runs before posting, so its work on the Uri, such as taking
                // permissions, is done before any listener sees it.
                onUriSelected(selectedFile);
                NavigationCore.INSTANCE.postResult(getScreen(), selectedFile);
            }
        }
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The picker opens as soon as the activity is first created.
        if (savedInstanceState == null) {
            // Skipped when restoring saved state, so a recreated activity waits for the pending
            // result instead of opening a second picker.
            launchPicker();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        Intrinsics.checkNotNullParameter(grantResults, "grantResults");
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Any denied entry finishes the activity; an empty grantResults array leaves ok true and
        // relaunches the picker.
        boolean ok = true;
        for (int i : grantResults) {
            if (i != PackageManager.PERMISSION_GRANTED) {
                ok = false;
            }
        }

        if (ok) {
            launchPicker();
        } else {
            finish();
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public static final Companion companion = new Companion(null);
}
