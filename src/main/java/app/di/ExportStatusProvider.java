/*
 * Supplies a new ExportStatus each time the container's Lazy first runs it; the capture-free
 * INSTANCE can be reused by any container.
 */
package app.di;

import app.sheet.insert.ExportStatus;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ExportStatusProvider extends Lambda<ExportStatus> implements Function0<ExportStatus> {
    public static final ExportStatusProvider INSTANCE = new ExportStatusProvider();

    ExportStatusProvider() {
        super(0);
    }

    @Override
    public final ExportStatus invoke() {
        return new ExportStatus();
    }
}
