/*
 * Adapts the static inflate factory of ScreenSelectBonusTypeBinding to a three-argument Kotlin
 * function object, so one shared instance can be handed to generic binding-inflation code.
 */
package app.createtag;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import app.binding.ScreenSelectBonusTypeBinding;

// Function reference to ScreenSelectBonusTypeBinding::inflate.
final class BindingInflater extends FunctionReferenceImpl implements Function3 {
   public static final BindingInflater INSTANCE = new BindingInflater();

   BindingInflater() {
      super(3, ScreenSelectBonusTypeBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/talrera/charactersheet/databinding/ScreenSelectBonusTypeBinding;", 0);
   }

   @Override
   public Object invoke(Object p1, Object p2, Object p3) {
      // Unboxes the third argument; a null there fails with a NullPointerException before inflate
      // is reached.
      return invoke((LayoutInflater)p1, (ViewGroup)p2, ((Boolean)p3).booleanValue());
   }

   public final ScreenSelectBonusTypeBinding invoke(LayoutInflater p1, ViewGroup p2, boolean p3) {
      Intrinsics.checkNotNullParameter(p1, "p0");
      return ScreenSelectBonusTypeBinding.inflate(p1, p2, p3);
   }
}
