package navigation.screens;

import java.lang.annotation.Annotation;

// Creates the polymorphic serializer covering the subclasses of CreateSheetScreen.From.
final class FromSerializerProvider
extends gc.s_2<vc.b_2<Object>>
implements fc.a_2<vc.b_2<Object>> {
    public static final FromSerializerProvider INSTANCE = new FromSerializerProvider();

    FromSerializerProvider() {
        super(0);
    }

    @Override
    public final vc.b_2<Object> z() {
        // The subclass array and the serializer array are paired by position. A new From subclass
        // needs an entry in both, in the same slot.
        return new vc.g_2<>("com.example.charactersheet.navigation.screens.CreateSheetScreen.From", gc.i0_2.b(CreateSheetScreen.From.class), new mc.b_2[]{gc.i0_2.b(CreateSheetScreen.From.Asset.class), gc.i0_2.b(CreateSheetScreen.From.Sheet.class)}, new vc.b_2[]{CreateSheetScreen.From.Asset.Serializer.INSTANCE, CreateSheetScreen.From.Sheet.Serializer.INSTANCE}, new Annotation[0]);
    }
}
