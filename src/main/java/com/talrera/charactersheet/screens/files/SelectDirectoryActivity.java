/*
 * Builds a chooser for creating a document of any MIME type, optionally opening at the screen's
 * initial location, and keeps write access to the Uri the user picks.
 */
package com.talrera.charactersheet.screens.files;

import android.content.Intent;
import android.net.Uri;
import android.provider.DocumentsContract;

import kotlin.jvm.internal.Intrinsics;

import navigation.screens.SelectDirectoryScreen;

public final class SelectDirectoryActivity extends BaseSelectActivity<SelectDirectoryScreen> {

    @Override
    protected Intent createIntent() {
        Intent intent = new Intent()
                .setType("*/*")
                .setAction(Intent.ACTION_CREATE_DOCUMENT);
        Intrinsics.checkNotNullExpressionValue(intent, "Intent()\n            .se…t.ACTION_CREATE_DOCUMENT)");
        // The initial location is a String that is parsed into a Uri; when it is null, the extra
        // is left out.
        if (getScreen().getInitialUri() != null) {
            intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, Uri.parse(getScreen().getInitialUri()));
        }
        Intent xintent = Intent.createChooser(intent, "Select a file");
        Intrinsics.checkNotNullExpressionValue(xintent, "createChooser(intent, \"Select a file\")");
        return xintent;
    }

    @Override
    protected void onUriSelected(Uri uri) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        // Persists only the write grant, so access survives device restarts; the base class calls
        // this before it posts the result.
        getContentResolver().takePersistableUriPermission(uri,
                Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
    }
}
