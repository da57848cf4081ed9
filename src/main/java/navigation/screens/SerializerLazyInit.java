package navigation.screens;

import java.lang.annotation.Annotation;

// Builds the polymorphic serializer of PropertyOverrideScreen on first use
final class SerializerLazyInit extends gc.s_2<vc.b_2<Object>> implements fc.a_2<vc.b_2<Object>> {
    public static final SerializerLazyInit INSTANCE;

    SerializerLazyInit() {
        super(0);
    }

    @Override
    public final vc.b_2<Object> z() {
        // The subclass and serializer arrays are paired by position, so a new subclass of
        // PropertyOverrideScreen must go into both at the same slot. The serial name is
        // PropertyOverrideScreen's qualified name.
        return new vc.g_2<>("com.example.charactersheet.navigation.screens.PropertyOverrideScreen",
                gc.i0_2.b(PropertyOverrideScreen.class),
                new mc.b_2[]{gc.i0_2.b(PropertyOverrideScreen.CreateOverride.class), gc.i0_2.b(PropertyOverrideScreen.OverrideDetails.class)},
                new vc.b_2[]{PropertyOverrideScreen.CreateOverride.CreateOverrideSerializer.INSTANCE, PropertyOverrideScreen.OverrideDetails.OverrideDetailsSerializer.INSTANCE},
                new Annotation[0]);
    }

    static {
        SerializerLazyInit lazyInit = new SerializerLazyInit();
        INSTANCE = lazyInit;
    }
}
