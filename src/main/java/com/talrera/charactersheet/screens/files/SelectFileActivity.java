/*
 * Builds a chooser for GET_CONTENT with any MIME type; it keeps the base onUriSelected, so, unlike
 * the directory picker, it takes no persistable permission on the returned Uri.
 */
package com.talrera.charactersheet.screens.files;

import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;

import navigation.screens.SelectFileScreen;

public final class SelectFileActivity extends BaseSelectActivity<SelectFileScreen> {

    @Override
    protected Intent createIntent() {
        Intent intent = new Intent()
                .setType("*/*")
                .setAction(Intent.ACTION_GET_CONTENT);
        Intrinsics.checkNotNullExpressionValue(intent, "Intent()\n            .se…ntent.ACTION_GET_CONTENT)");
        Intent xintent = Intent.createChooser(intent, "Select a file");
        Intrinsics.checkNotNullExpressionValue(xintent, "createChooser(intent, \"Select a file\")");
        return xintent;
    }
}
