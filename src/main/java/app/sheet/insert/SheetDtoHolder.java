/*
 * Wraps one SheetDto, rejected with an exception if null at construction, and exposes it read-only
 * through a single getter.
 */
package app.sheet.insert;

import com.talrera.charactersheet.features.json.dto.SheetDto;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds a {@link SheetDto}.
 */
public final class SheetDtoHolder {
    public SheetDtoHolder(SheetDto dto) {
        Intrinsics.checkNotNullParameter(dto, "dto");
        this.dto = dto;
    }

    public final SheetDto getDto() {
        return dto;
    }

    private final SheetDto dto;
}
