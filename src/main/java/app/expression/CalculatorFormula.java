/*
 * Holds a calculator formula as an ordered list of parts (brackets, operators and values carrying
 * a result) and turns formula text into that list. FormulaParser.parse walks the text one
 * character at a time and picks a scanner from the first character of each token. A scanner
 * reports its part only when fed the character after the token, and appendPart may fold a dice
 * operator and the plain numbers beside it into one dice value. Parts print back to text through
 * getSymbolParts, which toFormulaString joins. The formula and its parts are encoded with
 * kotlinx.serialization, with Part handled as a sealed type of four subtypes; other methods
 * rebuild the part list.
 */
package app.expression;

import dice.format.FormulaSerializer;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;
import kotlin.ranges.CharRange;
import kotlin.ranges.RangesKt;
import kotlin.sequences.SequencesKt;
import kotlin.text.Regex;
import kotlin.text.StringsKt;
import app.property.CalculatedProperty;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.CharIterator;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.EnumsKt;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;
import kotlin.collections.ArrayDeque;
import kotlinx.serialization.Serializable;

@Serializable
public final class CalculatorFormula {
    /**
     * Single stateless parser and part factory. The static helpers, the scanners and withFlag all
     * reach parsing, property parts and error parts through this instance.
     */
    public static final FormulaParser Companion = new FormulaParser(null);

    // The parse, reference and reference-name calls as Kotlin callers write them on the class.
    public static CalculatorFormula parse(String formula, Map<String, CalculatedProperty> calculatedProperties) {
        // resolveDuplicates is true here, so the last part of the text also gets appendPart's dice
        // folding, like every part before it.
        return Companion.parse(formula, calculatedProperties, true);
    }

    /**
     * Builds a reference value part for the property. See propertyPart for the formula text and
     * display text it carries.
     */
    public static Part referenceTo(CalculatedProperty property) {
        return Companion.propertyPart(property);
    }

    /**
     * Returns the text inside each pair of braces, in the order it appears, without the braces.
     * For example, "{a}+{b}" gives [a, b].
     */
    public static List<String> findReferences(String formula) {
        return Companion.extractPropertyNames(formula);
    }

    /**
     * Characters that start or continue a number token: the ten digits plus comma and dot. Both
     * separators count, because NumberScanner turns commas into dots.
     */
    private static final Set<Character> NUMBER_CHARS = CollectionsKt.toSet(
            CollectionsKt.plus(CollectionsKt.plus(new CharRange('0', '9'), ','), '.'));
    /**
     * Matches the shortest non-empty text after an opening brace up to the next closing brace. The
     * lookarounds leave the braces out of the match, so a replacement keeps them and empty braces
     * match nothing.
     */
    private static final Regex PROPERTY_PATTERN = new Regex("(?<=\\{).+?(?=\\})");
    /**
     * Every text the operator scanner can complete: each operator's symbol, plus "true" and
     * "false" as boolean values. A completed text that is not a key here becomes an error part.
     */
    private static final Map<String, Part> SYMBOL_PARTS;
    /**
     * Parts in the order they were read from left to right. Equality, hashing and the formula text
     * are all derived from this list alone.
     */
    private final List<Part> parts;

    static {
        Operator[] values = Operator.values();
        // Insertion order follows Operator.values(). The operator scanner only tests whether a key
        // exists or starts with some text, so this order never changes what it parses.
        Map destination = new LinkedHashMap(RangesKt.coerceAtLeast(MapsKt.mapCapacity(values.length), 16));
        for (Operator operator : values) {
            Pair pair = TuplesKt.to(operator.getSymbol(), new Part.Operator(operator));
            destination.put(pair.getFirst(), pair.getSecond());
        }
        // Entries from the second map replace same-keyed entries from the first, so "true" and
        // "false" always map to the boolean values. The mask 30 (2+4+8+16) leaves all four
        // optional Value fields at their defaults, giving a plain value holding only its result.
        SYMBOL_PARTS = MapsKt.plus(
                (Map<String, ? extends Part>) destination,
                (Map<String, ? extends Part>) MapsKt.mapOf(new Pair[]{
                        TuplesKt.to("true", new Part.Value(new CalculationResult.BooleanResult(true), null, null, false, null, 30, null)),
                        TuplesKt.to("false", new Part.Value(new CalculationResult.BooleanResult(false), null, null, false, null, 30, null))}));
    }

    /**
     * Decoding constructor. Bit 1 of seen1 records that the parts element was read; if it is
     * clear, a missing-field error is thrown instead of storing a null list.
     */
    public CalculatorFormula(int seen1, List parts, SerializationConstructorMarker serializationConstructorMarker) {
        if (1 != (seen1 & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen1, 1, CalculatorFormulaSerializer.INSTANCE.getDescriptor());
        }
        this.parts = parts;
    }

    /**
     * Stores the given list itself without copying it. parse always hands in a list it has just
     * built.
     */
    public CalculatorFormula(List<? extends Part> parts) {
        Intrinsics.checkNotNullParameter(parts, "parts");
        this.parts = (List<Part>) parts;
    }

    public static final Set<Character> getNumberChars() {
        return NUMBER_CHARS;
    }

    public static final Map<String, Part> getSymbolPartMap() {
        return SYMBOL_PARTS;
    }

    public static final Regex getPropertyPattern() {
        return PROPERTY_PATTERN;
    }

    /**
     * Writes the parts as element 0 through a list serializer over the sealed Part serializer, so
     * each entry records which of the four part kinds it is.
     */
    public static final void writeSelf(CalculatorFormula self, CompositeEncoder output, SerialDescriptor serialDesc) {
        Intrinsics.checkNotNullParameter(self, "self");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
        output.encodeSerializableElement(serialDesc, 0, new ArrayListSerializer(Part.Companion.serializer()), self.parts);
    }

    public final CalculatorFormula copy(List<? extends Part> parts) {
        Intrinsics.checkNotNullParameter(parts, "parts");
        return new CalculatorFormula(parts);
    }

    /**
     * Returns a new formula in which the flag is applied to every die held by a value part,
     * including dice inside nested complex formulas. Parts without dice are reused as they are.
     */
    public final CalculatorFormula withFlag(boolean reference) {
        return copy(FormulaParser.applyFlag(Companion, this.parts, reference));
    }

    /**
     * Two formulas are equal when their part lists match element by element. For value parts this
     * compares all five fields, so the same result under a different name is not equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CalculatorFormula)) {
            return false;
        }
        return Intrinsics.areEqual(this.parts, ((CalculatorFormula) obj).parts);
    }

    /**
     * Walks backwards to the last part that is not an operator and keeps everything up to and
     * including it. Example: [1, op, 2, op, op] gives [1, op, 2]. An empty list, or one holding
     * only operators, gives an empty formula. Brackets are not operators, so a trailing bracket
     * stays.
     */
    public final CalculatorFormula dropTrailingOperators() {
        List<Part> parts = this.parts;
        List list = CollectionsKt.emptyList();
        if (!parts.isEmpty()) {
            ListIterator<Part> iterator = parts.listIterator(parts.size());
            while (iterator.hasPrevious()) {
                if (!(iterator.previous() instanceof Part.Operator)) {
                    // After previous(), nextIndex() is the index of the part just returned, so
                    // adding 1 gives the number of parts to keep.
                    list = CollectionsKt.take(parts, iterator.nextIndex() + 1);
                    break;
                }
            }
        }
        return new CalculatorFormula(list);
    }

    /**
     * Replaces each complex dice value with the parts of the formula that
     * Operator.Companion.toDiceExpression builds from it. Those parts are flattened again, so
     * nested complex values also expand in place. Numbers, booleans, dice, errors, operators and
     * brackets are kept as they are; any other result type throws NoWhenBranchMatchedException.
     */
    public final CalculatorFormula flattenFormulas() {
        ArrayList<Part> destination = new ArrayList<>();
        for (Part it : this.parts) {
            List<Part> partList;
            if (it instanceof Part.Value) {
                CalculationResult result = ((Part.Value) it).getValue();
                if ((result instanceof CalculationResult.ComplexDiceSumResult) || (result instanceof CalculationResult.ComplexDiceFormulaResult)) {
                    partList = Operator.Companion.toDiceExpression(((Part.Value) it).getValue()).getFormula().flattenFormulas().parts;
                } else if ((result instanceof CalculationResult.BooleanResult) || (result instanceof CalculationResult.NumberResult) || (result instanceof CalculationResult.DiceResult) || (result instanceof CalculationResult.ErrorResult)) {
                    partList = CollectionsKt.listOf(it);
                } else {
                    throw new NoWhenBranchMatchedException();
                }
            } else {
                partList = CollectionsKt.listOf(it);
            }
            CollectionsKt.addAll(destination, partList);
        }
        return copy(destination);
    }

    /**
     * Gathers dice from left to right. A dice result adds its die when that die is not null. A
     * complex sum adds the dice of its inner formula, if it has one, followed by its own dice. A
     * complex formula result recurses into its formula. Operators, brackets and other values add
     * nothing.
     */
    public final List<Dice> collectTerms() {
        ArrayList<Dice> destination = new ArrayList<>();
        for (Part it : this.parts) {
            Part.Value value;
            if (it instanceof Part.Value) {
                value = (Part.Value) it;
            } else {
                value = null;
            }
            CalculationResult result = null;
            if (value != null) {
                result = value.getValue();
            }
            List<Dice> terms;
            if (result instanceof CalculationResult.DiceResult) {
                terms = CollectionsKt.listOfNotNull(((CalculationResult.DiceResult) result).getDice());
            } else if (result instanceof CalculationResult.ComplexDiceSumResult) {
                CalculationResult.ComplexDiceSumResult sumResult = (CalculationResult.ComplexDiceSumResult) result;
                List<Dice> formulaTerms = null;
                CalculationResult.ComplexDiceFormulaResult complexFormula = sumResult.getComplexFormula();
                if (complexFormula != null) {
                    CalculatorFormula calculatorFormula = complexFormula.getFormula();
                    if (calculatorFormula != null) {
                        formulaTerms = calculatorFormula.collectTerms();
                    }
                }
                if (formulaTerms == null) {
                    formulaTerms = CollectionsKt.emptyList();
                }
                terms = CollectionsKt.plus(formulaTerms, sumResult.getDice());
            } else {
                terms = result instanceof CalculationResult.ComplexDiceFormulaResult
                        ? ((CalculationResult.ComplexDiceFormulaResult) result).getFormula().collectTerms()
                        : CollectionsKt.emptyList();
            }
            CollectionsKt.addAll(destination, terms);
        }
        return destination;
    }

    @Override
    public int hashCode() {
        return this.parts.hashCode();
    }

    public final List<Part> getParts() {
        return this.parts;
    }

    /**
     * Joins each part's symbol text with no separator and no length limit. Value parts print their
     * stored name when they have one, so references come out as the uid in braces and errors as
     * their source text. Spaces from the input are not restored.
     */
    public final String toFormulaString() {
        return CollectionsKt.joinToString(this.parts, "", "", "", -1, "...", PartTextMapper.INSTANCE);
    }

    @Override
    public String toString() {
        return "CalculatorFormula(parts=" + this.parts + ")";
    }

    /**
     * Base of the four token kinds a formula holds. The subtypes and their serializers are listed
     * in PartSerializerProvider, which builds the sealed serializer on first use.
     */
    @Serializable
    public static abstract class Part {
        public static final PartCompanion Companion = new PartCompanion(null);
        /**
         * Built lazily on the first request. In PUBLICATION mode, concurrent first calls may each
         * build a serializer, but every caller then sees the first one stored.
         */
        private static final Lazy<KSerializer<Object>> cachedSerializer = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, PartSerializerProvider.INSTANCE);

        private Part() {
        }

        /**
         * Decoding constructor. The base type has no serialized fields, so the mask is not checked
         * here; each subclass checks its own bits.
         */
        public Part(int seen1, SerializationConstructorMarker serializationConstructorMarker) {
        }

        public Part(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public static final Lazy getCachedSerializer$cp() {
            return cachedSerializer;
        }

        /**
         * The base type has no fields, so nothing is written here. Subclasses call this before
         * writing their own elements.
         */
        public static final void writeSelf(Part self, CompositeEncoder output, SerialDescriptor serialDesc) {
            Intrinsics.checkNotNullParameter(self, "self");
            Intrinsics.checkNotNullParameter(output, "output");
            Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
        }

        /**
         * Text this part contributes when toFormulaString joins the formula back into a string.
         */
        public abstract String getSymbolParts();

        /**
         * Singleton for an opening bracket. parse emits it through a ResultScanner when the
         * character after the bracket arrives.
         */
        @Serializable
        public static final class OpenBracket extends CalculatorFormula.Part {
            public static final OpenBracket INSTANCE = new OpenBracket();

            private static final Lazy<KSerializer<Object>> cachedSerializer = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, OpenBracketSerializerProvider.INSTANCE);

            private OpenBracket() {
                super(null);
            }

            private final Lazy getCachedSerializer$delegate() {
                return cachedSerializer;
            }

            @Override
            public String getSymbolParts() {
                return "(";
            }

            public final KSerializer<Part.OpenBracket> serializer() {
                return (KSerializer) getCachedSerializer$delegate().getValue();
            }
        }

        /**
         * Singleton for a closing bracket. Like the opening one, it is emitted one character after
         * the bracket is read, or on the final flush.
         */
        @Serializable
        public static final class CloseBracket extends CalculatorFormula.Part {
            public static final CloseBracket INSTANCE = new CloseBracket();

            private static final Lazy<KSerializer<Object>> cachedSerializer = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, CloseBracketSerializerProvider.INSTANCE);

            private CloseBracket() {
                super(null);
            }

            private final Lazy getCachedSerializer$delegate() {
                return cachedSerializer;
            }

            @Override
            public String getSymbolParts() {
                return ")";
            }

            public final KSerializer<Part.CloseBracket> serializer() {
                return (KSerializer) getCachedSerializer$delegate().getValue();
            }
        }

        /**
         * Wraps one Operator constant. Two operator parts are equal exactly when they hold the
         * same constant.
         */
        @Serializable
        public static final class Operator extends CalculatorFormula.Part {
            public static final OperatorCompanion Companion = new OperatorCompanion(null);
            private final app.expression.Operator value;

            /**
             * Decoding constructor. Bit 1 means the value element was present; without it decoding
             * fails with a missing-field error.
             */
            public Operator(int seen1, app.expression.Operator value2, SerializationConstructorMarker serializationConstructorMarker) {
                super(seen1, serializationConstructorMarker);
                if (1 != (seen1 & 1)) {
                    PluginExceptionsKt.throwMissingFieldException(seen1, 1, OperatorSerializer.INSTANCE.getDescriptor());
                }
                this.value = value2;
            }

            public Operator(app.expression.Operator value2) {
                super(null);
                Intrinsics.checkNotNullParameter(value2, "value");
                this.value = value2;
            }

            public static final void writeSelf(Part.Operator self, CompositeEncoder output, SerialDescriptor serialDesc) {
                Intrinsics.checkNotNullParameter(self, "self");
                Intrinsics.checkNotNullParameter(output, "output");
                Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
                CalculatorFormula.Part.writeSelf(self, output, serialDesc);
                // The constant is encoded by the enum serializer under a fixed serial name, so
                // stored formulas depend on the constant names staying the same.
                output.encodeSerializableElement(serialDesc, 0,
                        EnumsKt.createSimpleEnumSerializer("com.example.charactersheet.features.calculator.FormulaOperator", app.expression.Operator.values()),
                        self.value);
            }

            @Override
            public String getSymbolParts() {
                return this.value.getSymbol();
            }

            public final app.expression.Operator getValue() {
                return this.value;
            }

            /**
             * True when the operator may be unary and its left neighbour cannot end an operand. A
             * null left part (start of the list), an opening bracket or another operator all
             * count. For example, at the very start of a formula leftPart is null, so a
             * unary-capable operator is treated as unary there.
             */
            public final boolean isUnaryAfter(Part leftPart) {
                return this.value.isUnary() && !(leftPart instanceof CloseBracket) && !(leftPart instanceof Value);
            }

            @Override
            public boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof Operator)) {
                    return false;
                }
                return this.value == ((Operator) obj).value;
            }

            @Override
            public int hashCode() {
                return this.value.hashCode();
            }

            @Override
            public String toString() {
                return "Operator(value=" + this.value + ")";
            }

            public static final class OperatorCompanion {
                private OperatorCompanion() {
                }

                public OperatorCompanion(DefaultConstructorMarker defaultConstructorMarker) {
                    this();
                }

                public final KSerializer<Part.Operator> serializer() {
                    return Part.Operator.OperatorSerializer.INSTANCE;
                }
            }

            /**
             * Reads and writes an operator part as a structure with one required element, the enum
             * value.
             */
            public static final class OperatorSerializer implements GeneratedSerializer<Part.Operator> {
                public static final OperatorSerializer INSTANCE = new OperatorSerializer();
                public static final SerialDescriptor descriptor;

                static {
                    PluginGeneratedSerialDescriptor pluginElement = new PluginGeneratedSerialDescriptor("com.example.charactersheet.features.calculator.CalculatorFormula.Part.Operator", INSTANCE, 1);
                    pluginElement.addElement("value", false);
                    descriptor = pluginElement;
                }

                private OperatorSerializer() {
                }

                @Override
                public Part.Operator deserialize(Decoder decoder) {
                    Intrinsics.checkNotNullParameter(decoder, "decoder");
                    SerialDescriptor descriptor = getDescriptor();
                    CompositeDecoder beginStructure = decoder.beginStructure(descriptor);
                    // In sequential mode the format delivers every element in order, so the seen
                    // mask starts as 1 and the index loop is skipped.
                    int seen = 1;
                    app.expression.Operator value;
                    if (beginStructure.decodeSequentially()) {
                        value = beginStructure.decodeSerializableElement(descriptor, 0,
                                EnumsKt.createSimpleEnumSerializer("com.example.charactersheet.features.calculator.FormulaOperator", app.expression.Operator.values()), null);
                    } else {
                        int seenMask = 0;
                        value = null;
                        boolean decoding = true;
                        // Otherwise elements arrive by index until -1 marks the end. Any index
                        // other than 0 is rejected, and bit 1 records whether value appeared.
                        while (decoding) {
                            int decodeElementIndex = beginStructure.decodeElementIndex(descriptor);
                            if (decodeElementIndex == -1) {
                                decoding = false;
                            } else if (decodeElementIndex != 0) {
                                throw new UnknownFieldException(decodeElementIndex);
                            } else {
                                value = beginStructure.decodeSerializableElement(descriptor, 0,
                                        EnumsKt.createSimpleEnumSerializer("com.example.charactersheet.features.calculator.FormulaOperator", app.expression.Operator.values()), value);
                                seenMask |= 1;
                            }
                        }
                        seen = seenMask;
                    }
                    beginStructure.endStructure(descriptor);
                    // If value never appeared, the seen mask lacks bit 1 and this constructor
                    // throws a missing-field error.
                    return new Part.Operator(seen, value, null);
                }

                @Override
                public void serialize(Encoder encoder, Part.Operator value) {
                    Intrinsics.checkNotNullParameter(encoder, "encoder");
                    Intrinsics.checkNotNullParameter(value, "value");
                    SerialDescriptor descriptor = getDescriptor();
                    CompositeEncoder beginStructure = encoder.beginStructure(descriptor);
                    Operator.writeSelf(value, beginStructure, descriptor);
                    beginStructure.endStructure(descriptor);
                }

                @Override
                public KSerializer<?>[] childSerializers() {
                    return new KSerializer[]{EnumsKt.createSimpleEnumSerializer("com.example.charactersheet.features.calculator.FormulaOperator", app.expression.Operator.values())};
                }

                @Override
                public SerialDescriptor getDescriptor() {
                    return descriptor;
                }

                @Override
                public KSerializer<?>[] typeParametersSerializers() {
                    return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
                }
            }
        }

        /**
         * A value token holding a computed result and optional texts. nameInternal is the text
         * written back into the formula, and uiNameInternal is the text shown to users.
         * isReference and referenceUid mark a part built from a property reference, found or not.
         */
        @Serializable
        public static final class Value extends CalculatorFormula.Part {
            public static final ValueCompanion Companion = new ValueCompanion(null);
            private final CalculationResult value;
            private final String nameInternal;
            private final String uiNameInternal;
            private final boolean isReference;
            private final String referenceUid;

            /**
             * Decoding constructor. Bit 1 (value) is required. Bits 2, 4, 8 and 16 record whether
             * the name, display name, reference flag and uid were read, and each one that is
             * missing takes its default of null or false.
             */
            public Value(int seen1, CalculationResult value2, String nameInternal2, String uiNameInternal2, boolean isReference2, String referenceUid2, SerializationConstructorMarker serializationConstructorMarker) {
                super(seen1, serializationConstructorMarker);
                if (1 != (seen1 & 1)) {
                    PluginExceptionsKt.throwMissingFieldException(seen1, 1, ValueSerializer.INSTANCE.getDescriptor());
                }
                this.value = value2;
                if ((seen1 & 2) == 0) {
                    this.nameInternal = null;
                } else {
                    this.nameInternal = nameInternal2;
                }
                if ((seen1 & 4) == 0) {
                    this.uiNameInternal = null;
                } else {
                    this.uiNameInternal = uiNameInternal2;
                }
                if ((seen1 & 8) == 0) {
                    this.isReference = false;
                } else {
                    this.isReference = isReference2;
                }
                if ((seen1 & 16) == 0) {
                    this.referenceUid = null;
                } else {
                    this.referenceUid = referenceUid2;
                }
            }

            public Value(CalculationResult value) {
                this(value, null, null, false, null);
            }

            public Value(CalculationResult value, String nameInternal, String uiNameInternal, boolean isReference, String referenceUid) {
                super(null);
                Intrinsics.checkNotNullParameter(value, "value");
                this.value = value;
                this.nameInternal = nameInternal;
                this.uiNameInternal = uiNameInternal;
                this.isReference = isReference;
                this.referenceUid = referenceUid;
            }

            /**
             * Default-argument form. Mask bits 2, 4, 8 and 16 replace the name, display name,
             * reference flag and uid with their defaults. The mask 30 used throughout this class
             * sets all four, leaving only the result.
             */
            public Value(CalculationResult calculationResult, String str, String str2, boolean z, String str3, int i, DefaultConstructorMarker defaultConstructorMarker) {
                this(calculationResult, (i & 2) != 0 ? null : str, (i & 4) != 0 ? null : str2, (i & 8) != 0 ? false : z, (i & 16) != 0 ? null : str3);
            }

            /**
             * Copy with defaults. Each set mask bit (1, 2, 4, 8, 16 for the five fields in order)
             * takes that field from the part being copied instead of from the argument.
             */
            public static Value copy$default(Value value, CalculationResult calculationResult, String str, String str2, boolean z, String str3, int i, Object obj) {
                CalculationResult calculationResult2 = calculationResult;
                String str4 = str;
                String str5 = str2;
                boolean z2 = z;
                String str6 = str3;
                if ((i & 1) != 0) {
                    calculationResult2 = value.value;
                }
                if ((i & 2) != 0) {
                    str4 = value.nameInternal;
                }
                if ((i & 4) != 0) {
                    str5 = value.uiNameInternal;
                }
                if ((i & 8) != 0) {
                    z2 = value.isReference;
                }
                if ((i & 16) != 0) {
                    str6 = value.referenceUid;
                }
                return value.copy(calculationResult2, str4, str5, z2, str6);
            }

            /**
             * The result is always written. Each optional field is written only when it differs
             * from its default or when the format asks for defaults, so a plain value stores just
             * its result.
             */
            public static final void writeSelf(Part.Value self, CompositeEncoder output, SerialDescriptor serialDesc) {
                Intrinsics.checkNotNullParameter(self, "self");
                Intrinsics.checkNotNullParameter(output, "output");
                Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
                CalculatorFormula.Part.writeSelf(self, output, serialDesc);
                KSerializer kSerializer = CalculationResult.Companion.serializer();
                output.encodeSerializableElement(serialDesc, 0, kSerializer, self.value);
                if ((output.shouldEncodeElementDefault(serialDesc, 1) || self.nameInternal != null ? 1 : 0) != 0) {
                    output.encodeNullableSerializableElement(serialDesc, 1, StringSerializer.INSTANCE, self.nameInternal);
                }
                if ((output.shouldEncodeElementDefault(serialDesc, 2) || self.uiNameInternal != null ? 1 : 0) != 0) {
                    output.encodeNullableSerializableElement(serialDesc, 2, StringSerializer.INSTANCE, self.uiNameInternal);
                }
                if ((output.shouldEncodeElementDefault(serialDesc, 3) || self.isReference ? 1 : 0) != 0) {
                    output.encodeBooleanElement(serialDesc, 3, self.isReference);
                }
                if (output.shouldEncodeElementDefault(serialDesc, 4) || self.referenceUid != null) {
                    output.encodeNullableSerializableElement(serialDesc, 4, StringSerializer.INSTANCE, self.referenceUid);
                }
            }

            @Override
            public String getSymbolParts() {
                String str = this.nameInternal;
                // A stored name takes priority; otherwise the result is formatted. Parts from
                // errorPart always carry a name, which is empty when the error has no source.
                return str == null ? FormulaSerializer.INSTANCE.format(this.value) : str;
            }

            public final Part.Value copy(CalculationResult value, String nameInternal, String uiNameInternal, boolean isReference, String referenceUid) {
                Intrinsics.checkNotNullParameter(value, "value");
                return new Value(value, nameInternal, uiNameInternal, isReference, referenceUid);
            }

            /**
             * Compares all five fields. A part with the same result but a different name,
             * reference flag or uid is therefore a different part, and so is the formula holding
             * it.
             */
            @Override
            public boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof Value)) {
                    return false;
                }
                Value other = (Value) obj;
                if (!Intrinsics.areEqual(this.value, other.value)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.nameInternal, other.nameInternal)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.uiNameInternal, other.uiNameInternal)) {
                    return false;
                }
                if (this.isReference != other.isReference) {
                    return false;
                }
                return Intrinsics.areEqual(this.referenceUid, other.referenceUid);
            }

            /**
             * Uses the stored display name when present; otherwise it formats the result, leaving
             * the formatter's second argument at its default. Reference parts show the property's
             * full name in braces.
             */
            public final CharSequence getUiName() {
                String str = this.uiNameInternal;
                return str == null ? FormulaSerializer.format$default(FormulaSerializer.INSTANCE, this.value, false, 2, null) : str;
            }

            public final String getUiNameInternal() {
                return this.uiNameInternal;
            }

            public final CalculationResult getValue() {
                return this.value;
            }

            /**
             * Folds the five fields together with the usual multiply-by-31 steps, using the same
             * fields that equals compares.
             */
            @Override
            public int hashCode() {
                int result = this.value.hashCode() * 31;
                String str = this.nameInternal;
                result = (result + (str == null ? 0 : str.hashCode())) * 31;
                String str2 = this.uiNameInternal;
                result = (result + (str2 == null ? 0 : str2.hashCode())) * 31;
                result = (result + (this.isReference ? 1 : 0)) * 31;
                String str3 = this.referenceUid;
                return result + (str3 != null ? str3.hashCode() : 0);
            }

            public final boolean isReference() {
                return this.isReference;
            }

            @Override
            public String toString() {
                return "Value(value=" + this.value + ", nameInternal=" + this.nameInternal + ", uiNameInternal=" + this.uiNameInternal
                        + ", isReference=" + this.isReference + ", referenceUid=" + this.referenceUid + ")";
            }

            public static final class ValueCompanion {
                private ValueCompanion() {
                }

                public ValueCompanion(DefaultConstructorMarker defaultConstructorMarker) {
                    this();
                }

                public final KSerializer<Part.Value> serializer() {
                    return Part.Value.ValueSerializer.INSTANCE;
                }
            }

            public static final class ValueSerializer implements GeneratedSerializer<Part.Value> {
                public static final ValueSerializer INSTANCE = new ValueSerializer();
                public static final SerialDescriptor descriptor;

                static {
                    // Five elements in constructor order. Only value is required; the other four
                    // are optional, which is why decoding may leave them unset.
                    PluginGeneratedSerialDescriptor pluginElement = new PluginGeneratedSerialDescriptor("com.example.charactersheet.features.calculator.CalculatorFormula.Part.Value", INSTANCE, 5);
                    pluginElement.addElement("value", false);
                    pluginElement.addElement("nameInternal", true);
                    pluginElement.addElement("uiNameInternal", true);
                    pluginElement.addElement("isReference", true);
                    pluginElement.addElement("referenceUid", true);
                    descriptor = pluginElement;
                }

                private ValueSerializer() {
                }

                @Override
                public Part.Value deserialize(Decoder decoder) {
                    Intrinsics.checkNotNullParameter(decoder, "decoder");
                    SerialDescriptor descriptor = getDescriptor();
                    CompositeDecoder beginStructure = decoder.beginStructure(descriptor);
                    CalculationResult value;
                    String nameInternal;
                    String uiNameInternal;
                    boolean isReference;
                    String referenceUid;
                    int seen;
                    if (beginStructure.decodeSequentially()) {
                        value = beginStructure.decodeSerializableElement(descriptor, 0, CalculationResult.Companion.serializer(), null);
                        nameInternal = beginStructure.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, null);
                        uiNameInternal = beginStructure.decodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, null);
                        isReference = beginStructure.decodeBooleanElement(descriptor, 3);
                        referenceUid = beginStructure.decodeNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE, null);
                        // Sequential decoding reads all five elements, so every mask bit is set:
                        // 1+2+4+8+16 = 31.
                        seen = 31;
                    } else {
                        // Otherwise fields may come in any order or be absent. Each index read
                        // sets its bit, and fields left absent get their defaults in the decoding
                        // constructor.
                        boolean decoding = true;
                        isReference = false;
                        value = null;
                        nameInternal = null;
                        uiNameInternal = null;
                        referenceUid = null;
                        seen = 0;
                        while (decoding) {
                            int decodeElementIndex = beginStructure.decodeElementIndex(descriptor);
                            if (decodeElementIndex == -1) {
                                decoding = false;
                            } else if (decodeElementIndex == 0) {
                                value = beginStructure.decodeSerializableElement(descriptor, 0, CalculationResult.Companion.serializer(), value);
                                seen |= 1;
                            } else if (decodeElementIndex == 1) {
                                nameInternal = beginStructure.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, nameInternal);
                                seen |= 2;
                            } else if (decodeElementIndex == 2) {
                                uiNameInternal = beginStructure.decodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, uiNameInternal);
                                seen |= 4;
                            } else if (decodeElementIndex == 3) {
                                isReference = beginStructure.decodeBooleanElement(descriptor, 3);
                                seen |= 8;
                            } else if (decodeElementIndex == 4) {
                                referenceUid = beginStructure.decodeNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE, referenceUid);
                                seen |= 16;
                            } else {
                                throw new UnknownFieldException(decodeElementIndex);
                            }
                        }
                    }
                    beginStructure.endStructure(descriptor);
                    return new Part.Value(seen, value, nameInternal, uiNameInternal, isReference, referenceUid, (SerializationConstructorMarker) null);
                }

                @Override
                public void serialize(Encoder encoder, Part.Value value) {
                    Intrinsics.checkNotNullParameter(encoder, "encoder");
                    Intrinsics.checkNotNullParameter(value, "value");
                    SerialDescriptor descriptor = getDescriptor();
                    CompositeEncoder beginStructure = encoder.beginStructure(descriptor);
                    Value.writeSelf(value, beginStructure, descriptor);
                    beginStructure.endStructure(descriptor);
                }

                @Override
                public KSerializer<?>[] childSerializers() {
                    // One serializer per element, in descriptor order. The three text fields are
                    // nullable.
                    return new KSerializer[]{CalculationResult.Companion.serializer(), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BooleanSerializer.INSTANCE, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)};
                }

                @Override
                public SerialDescriptor getDescriptor() {
                    return descriptor;
                }

                @Override
                public KSerializer<?>[] typeParametersSerializers() {
                    return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
                }
            }
        }

        public static final class PartCompanion {
            private PartCompanion() {
            }

            public PartCompanion(DefaultConstructorMarker defaultConstructorMarker) {
                this();
            }

            private final Lazy getCachedSerializer() {
                return Part.getCachedSerializer$cp();
            }

            public final KSerializer<Part> serializer() {
                return (KSerializer) getCachedSerializer().getValue();
            }
        }
    }

    // Reads formula characters one at a time; returns a part once the token is complete.
    private interface PartScanner {
        /**
         * Returns null while the token is still open. Otherwise it returns the finished part when
         * fed the first character after the token, and parse then starts the next token with that
         * same character.
         */
        Part feed(char c);
    }

    /**
     * Reads a property reference from an opening brace to a closing one. The part is produced on
     * the character after the closing brace, by looking up the collected name in the map given to
     * parse.
     */
    private static final class PropertyScanner implements PartScanner {
        private boolean closed;
        private final Map<String, CalculatedProperty> calculatedProperties;
        private final StringBuilder buffer;

        public PropertyScanner(Map<String, CalculatedProperty> calculatedProperties2) {
            Intrinsics.checkNotNullParameter(calculatedProperties2, "calculatedProperties");
            this.calculatedProperties = calculatedProperties2;
            this.buffer = new StringBuilder();
        }

        @Override
        public Part feed(char c) {
            if (this.closed) {
                String resolving = this.buffer.toString();
                Intrinsics.checkNotNullExpressionValue(resolving, "buffer.toString()");
                // The exact text between the braces is the key, spaces included. For example, "{ a
                // }" looks up " a ".
                CalculatedProperty calculatedProperty = this.calculatedProperties.get(resolving);
                if (calculatedProperty != null) {
                    Part it = CalculatorFormula.Companion.propertyPart(calculatedProperty);
                    if (it != null) {
                        return it;
                    }
                }
                // Unknown name: an error part whose source is that name in braces, so the text is
                // written back unchanged. It stays a reference, with referenceUid set to the name.
                return CalculatorFormula.Companion.errorPart(new CalculationResult.ErrorResult("Required property not found", "{" + resolving + "}"), resolving);
            }
            if (c == '}') {
                this.closed = true;
            } else if (c != '{') {
                this.buffer.append(c);
            }
            return null;
        }
    }

    /**
     * Emits a fixed part for a one-character token. The first feed (the bracket itself) only marks
     * it as seen, and the next character returns the part.
     */
    private static final class ResultScanner implements PartScanner {
        private boolean emitted;
        private final Part result;

        public ResultScanner(Part result2) {
            Intrinsics.checkNotNullParameter(result2, "result");
            this.result = result2;
        }

        @Override
        public Part feed(char c) {
            if (this.emitted) {
                return this.result;
            }
            this.emitted = true;
            return null;
        }
    }

    /**
     * Collects digits, commas and dots. The first other character ends the number and is not
     * consumed here. Example: "12.5+" yields 12.5 when '+' arrives, and '+' then starts an
     * operator token.
     */
    private static final class NumberScanner implements PartScanner {
        private final StringBuilder buffer = new StringBuilder();

        public NumberScanner() {
        }

        @Override
        public Part feed(char c) {
            if (CalculatorFormula.getNumberChars().contains(c)) {
                this.buffer.append(c);
                return null;
            }
            String sb = this.buffer.toString();
            Intrinsics.checkNotNullExpressionValue(sb, "buffer.toString()");
            // Commas become dots, so "1,5" gives 1.5. A buffer that is not a valid number, such as
            // "1.2.3" or ",", becomes an error part whose source is the buffered text.
            double parseDouble;
            try {
                parseDouble = Double.parseDouble(StringsKt.replace(sb, ",", ".", false));
            } catch (NumberFormatException e) {
                return FormulaParser.errorPart$default(CalculatorFormula.Companion, new CalculationResult.ErrorResult("Invalid number: " + sb, sb), null, 2, null);
            }
            // A plain, non-reference number, so appendPart may fold it into a dice value together
            // with a dice operator next to it.
            return new Part.Value(new CalculationResult.NumberResult(parseDouble), null, null, false, null, 30, null);
        }
    }

    /**
     * Grows the text while it is still the start of some key in the symbol map, then looks up the
     * text read so far. Example with "true": after 't', 'r', 'u' and 'e' the text is still a
     * prefix of "true". The next character ends it, and "true" maps to the boolean part, unless
     * some operator symbol also begins with that longer text.
     */
    private static final class OperatorScanner implements PartScanner {
        private final StringBuilder buffer = new StringBuilder();

        public OperatorScanner() {
        }

        @Override
        public Part feed(char c) {
            // symbol is the text before this character. The lookup below uses it, so the character
            // that ends the symbol is never part of it.
            String symbol = this.buffer.toString();
            Intrinsics.checkNotNullExpressionValue(symbol, "buffer.toString()");
            this.buffer.append(c);
            // The symbol is complete once no known symbol continues with the next character.
            boolean complete = true;
            for (String key : CalculatorFormula.getSymbolPartMap().keySet()) {
                if (StringsKt.startsWith(key, symbol + c, false)) {
                    complete = false;
                    break;
                }
            }
            Part part = null;
            // A completed text with no map entry becomes an error part whose source is that text.
            if (complete) {
                Part symbolPart = CalculatorFormula.getSymbolPartMap().get(symbol);
                part = symbolPart == null
                        ? FormulaParser.errorPart$default(CalculatorFormula.Companion, new CalculationResult.ErrorResult("Operator not supported: " + symbol, symbol), null, 2, null)
                        : symbolPart;
            }
            return part;
        }
    }

    /**
     * Parser and part factory with no fields of its own, so the single instance held in
     * CalculatorFormula serves every call.
     */
    public static final class FormulaParser {
        private FormulaParser() {
        }

        public FormulaParser(DefaultConstructorMarker x0) {
            this();
        }

        public static final List applyFlag(FormulaParser formulaParser, List parts, boolean flag) {
            return formulaParser.applyFlagToParts(parts, flag);
        }

        /**
         * Adds a part, first folding dice notation written with plain numbers. If a non-reference
         * number follows a DICE operator that counts as unary after the part before it, the
         * operator is replaced by one value built by DICE.evaluate from that number alone. If
         * instead the part before the operator is also a non-reference number, both numbers and
         * the operator become one value built from the pair. Example: [Value(2), Operator(DICE)]
         * plus Value(6) leaves a single value evaluated from 2 and 6. Any other part, including
         * reference numbers, is appended unchanged.
         */
        private void appendPart(List<Part> list, Part part) {
            if (part instanceof Part.Value) {
                Part.Value value = (Part.Value) part;
                if (!value.isReference() && (value.getValue() instanceof CalculationResult.NumberResult)) {
                    Part prevPart = (Part) CollectionsKt.lastOrNull(list);
                    if (prevPart instanceof Part.Operator) {
                        Part prePrevPart = (Part) CollectionsKt.getOrNull(list, list.size() - 2);
                        Part.Operator operator = (Part.Operator) prevPart;
                        // prePrevPart is null when the operator is first in the list, which
                        // isUnaryAfter treats as the start of an operand. The two evaluate calls
                        // differ only in their last flag: true for one number, false for a pair.
                        if (operator.getValue() == Operator.DICE && operator.isUnaryAfter(prePrevPart)) {
                            list.remove(list.size() - 1);
                            list.add(new Part.Value(Operator.DICE.evaluate(new ArrayDeque<>(CollectionsKt.listOf(value.getValue())), false, false, true), null, null, false, null, 30, null));
                            return;
                        } else if (operator.getValue() == Operator.DICE && (prePrevPart instanceof Part.Value) && !((Part.Value) prePrevPart).isReference() && (((Part.Value) prePrevPart).getValue() instanceof CalculationResult.NumberResult)) {
                            list.remove(list.size() - 1);
                            list.remove(list.size() - 1);
                            list.add(new Part.Value(Operator.DICE.evaluate(new ArrayDeque<>(CollectionsKt.listOf(new CalculationResult.NumberResult[]{(CalculationResult.NumberResult) ((Part.Value) prePrevPart).getValue(), (CalculationResult.NumberResult) value.getValue()})), false, false, false), null, null, false, null, 30, null));
                            return;
                        }
                    }
                }
            }
            list.add(part);
        }

        /**
         * Rebuilds each dice-bearing value with the flag applied. A complex formula result gets a
         * flagged copy of its formula. A complex sum gets every die flagged, plus its inner
         * formula. A dice result gets its die flagged. The rebuilt Value carries only the result,
         * so a name, display name, reference flag or uid on the old part is not kept. All other
         * parts are added as the same objects.
         */
        private List<Part> applyFlagToParts(List<? extends Part> parts, boolean flag) {
            ArrayList<Part> destination = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(parts, 10));
            for (Part it : parts) {
                if (it instanceof Part.Value) {
                    Part.Value value = (Part.Value) it;
                    CalculationResult result = value.getValue();
                    CalculationResult.ComplexDiceFormulaResult withFlag = null;
                    if (result instanceof CalculationResult.ComplexDiceFormulaResult) {
                        // Mask 2 takes the second field from the result being copied, so only the
                        // formula changes.
                        it = new Part.Value(CalculationResult.ComplexDiceFormulaResult.copy$default((CalculationResult.ComplexDiceFormulaResult) value.getValue(), ((CalculationResult.ComplexDiceFormulaResult) value.getValue()).getFormula().withFlag(flag), 0, 2, null), null, null, false, null, 30, null);
                    } else if (result instanceof CalculationResult.ComplexDiceSumResult) {
                        CalculationResult original = value.getValue();
                        CalculationResult.ComplexDiceFormulaResult complexFormula = ((CalculationResult.ComplexDiceSumResult) value.getValue()).getComplexFormula();
                        if (complexFormula != null) {
                            withFlag = CalculationResult.ComplexDiceFormulaResult.copy$default(complexFormula, complexFormula.getFormula().withFlag(flag), 0, 2, null);
                        }
                        Iterable<Dice> dice = ((CalculationResult.ComplexDiceSumResult) value.getValue()).getDice();
                        ArrayList<Dice> flaggedDice = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(dice, 10));
                        for (Dice item : dice) {
                            flaggedDice.add(item.withFlag(flag));
                        }
                        // Mask 2 takes the sum's second field from the sum being copied, so the
                        // 0.0 given here has no effect; only the dice and the inner formula
                        // change.
                        it = new Part.Value(CalculationResult.ComplexDiceSumResult.copy$default((CalculationResult.ComplexDiceSumResult) original, flaggedDice, 0.0d, withFlag, 2, null), null, null, false, null, 30, null);
                    } else if (result instanceof CalculationResult.DiceResult) {
                        it = new Part.Value(((CalculationResult.DiceResult) value.getValue()).copy(((CalculationResult.DiceResult) value.getValue()).getDice().withFlag(flag)), null, null, false, null, 30, null);
                    }
                }
                destination.add(it);
            }
            return destination;
        }

        /**
         * Mask bit 2 sets the source argument to null, which gives a non-reference error part.
         */
        public static Part errorPart$default(FormulaParser formulaParser, CalculationResult.ErrorResult errorResult, String str, int i, Object obj) {
            return formulaParser.errorPart(errorResult, (i & 2) != 0 ? null : str);
        }

        /**
         * Mask bit 4 leaves resolveDuplicates at true.
         */
        public static CalculatorFormula parse$default(FormulaParser formulaParser, String formula, Map map, boolean resolveDuplicates, int i, Object obj) {
            return formulaParser.parse(formula, map, (i & 4) != 0 ? true : resolveDuplicates);
        }

        /**
         * Builds a value part holding an error. Its formula text is the error's source, or empty
         * when the error has none, so toFormulaString writes back what was typed. Its display text
         * falls back to the reason. The separate source argument, when not null, marks the part as
         * a reference with that argument as its uid. Example: "Invalid number: 1.2.3" with source
         * "1.2.3" gives name and display text "1.2.3" and no reference.
         */
        public final Part errorPart(CalculationResult.ErrorResult error, String source) {
            Intrinsics.checkNotNullParameter(error, "error");
            String str = error.getSource();
            if (str == null) {
                str = "";
            }
            String str2 = error.getSource();
            if (str2 == null) {
                str2 = error.getReason();
            }
            return new Part.Value(error, str, str2, source != null, source);
        }

        /**
         * Finds all brace matches lazily, then collects the text of each match into a list.
         */
        public final List<String> extractPropertyNames(String formula) {
            Intrinsics.checkNotNullParameter(formula, "formula");
            return SequencesKt.toList(SequencesKt.map(CalculatorFormula.getPropertyPattern().findAll(formula, 0), TokenValueGetter.INSTANCE));
        }

        /**
         * Scans the text once, left to right. Spaces and non-breaking spaces (char 160) are
         * skipped between tokens, but a space fed to an open scanner either ends the token or,
         * inside braces, joins it. A completed part goes through appendPart before the same
         * character starts the next token. Example: "(2)" gives OpenBracket when '2' arrives,
         * Value(2.0) when ')' arrives, and CloseBracket on the final flush.
         */
        public final CalculatorFormula parse(String formula, Map<String, CalculatedProperty> calculatedProperties, boolean resolveDuplicates) {
            PartScanner scanner;
            Intrinsics.checkNotNullParameter(formula, "formula");
            Intrinsics.checkNotNullParameter(calculatedProperties, "calculatedProperties");
            List<Part> parts = new ArrayList<>();
            CharIterator iterator = StringsKt.iterator(formula);
            PartScanner partScanner = null;
            while (iterator.hasNext()) {
                char c = iterator.nextChar();
                Part part = null;
                if (partScanner != null) {
                    part = partScanner.feed(c);
                }
                if (part != null) {
                    appendPart(parts, part);
                    partScanner = null;
                }
                // A token starts only when nothing is open: either no scanner was active, or this
                // same character has just completed the previous token. Spaces never start one.
                if (!(c == ' ' || c == 160 || partScanner != null)) {
                    if (c == '(') {
                        scanner = new ResultScanner(Part.OpenBracket.INSTANCE);
                    } else if (c == ')') {
                        scanner = new ResultScanner(Part.CloseBracket.INSTANCE);
                    } else {
                        if (c == '{') {
                            scanner = new PropertyScanner(calculatedProperties);
                        } else if (CalculatorFormula.getNumberChars().contains(c)) {
                            scanner = new NumberScanner();
                        } else {
                            scanner = new OperatorScanner();
                        }
                    }
                    partScanner = scanner;
                    // Any part this first feed returns is dropped. Only the operator scanner can
                    // return one at this point, and it decides again on the characters that
                    // follow.
                    scanner.feed(c);
                }
            }
            // Flushes the last token with a space. A space ends a number, operator or bracket, but
            // inside an unclosed brace it is just appended, so a trailing "{abc" yields no part.
            if (partScanner != null) {
                Part it = partScanner.feed(' ');
                if (it != null) {
                    // Only this last part follows resolveDuplicates; parts completed inside the
                    // loop always go through appendPart.
                    if (resolveDuplicates) {
                        CalculatorFormula.Companion.appendPart(parts, it);
                    } else {
                        parts.add(it);
                    }
                }
            }
            return new CalculatorFormula(parts);
        }

        /**
         * Makes a reference part from a property. The value is the property's result, the formula
         * text is "{uid}" and the display text is "{full name}". toFormulaString therefore writes
         * the uid, while users see the full name.
         */
        public final Part propertyPart(CalculatedProperty property) {
            Intrinsics.checkNotNullParameter(property, "property");
            return new Part.Value(property.getResult(), "{" + property.getUid() + "}", "{" + property.getFullName() + "}", true, property.getUid());
        }

        /**
         * Replaces the text inside each pair of braces with its entry in uidToValue. The braces
         * are kept, and names without an entry are left as they are. Example: "{a}+{b}" with a
         * mapped to x gives "{x}+{b}".
         */
        public final String replaceProperties(String formula, Map<String, String> uidToValue) {
            Intrinsics.checkNotNullParameter(formula, "formula");
            Intrinsics.checkNotNullParameter(uidToValue, "uidToValue");
            return CalculatorFormula.getPropertyPattern().replace(formula, new UidReplacer(uidToValue));
        }

        public final KSerializer<CalculatorFormula> serializer() {
            return CalculatorFormula.CalculatorFormulaSerializer.INSTANCE;
        }
    }

    /**
     * Reads and writes a formula as a structure with one required element, the list of parts.
     * Decoding without that element fails in the decoding constructor.
     */
    public static final class CalculatorFormulaSerializer implements GeneratedSerializer<CalculatorFormula> {
        public static final CalculatorFormulaSerializer INSTANCE = new CalculatorFormulaSerializer();
        public static final SerialDescriptor descriptor;

        static {
            PluginGeneratedSerialDescriptor pluginElement = new PluginGeneratedSerialDescriptor("com.example.charactersheet.features.calculator.CalculatorFormula", INSTANCE, 1);
            pluginElement.addElement("parts", false);
            descriptor = pluginElement;
        }

        private CalculatorFormulaSerializer() {
        }

        @Override
        public CalculatorFormula deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = getDescriptor();
            CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
            // Sequential decoding always reads parts, so the mask starts at 1. The index loop
            // below resets it to whatever it actually sees.
            int seen = 1;
            List parts;
            if (compositeDecoder.decodeSequentially()) {
                parts = (List) compositeDecoder.decodeSerializableElement(descriptor, 0, new ArrayListSerializer(Part.Companion.serializer()), null);
            } else {
                int seenMask = 0;
                parts = null;
                boolean decoding = true;
                while (decoding) {
                    int decodeElementIndex = compositeDecoder.decodeElementIndex(descriptor);
                    if (decodeElementIndex == -1) {
                        decoding = false;
                    } else if (decodeElementIndex != 0) {
                        throw new UnknownFieldException(decodeElementIndex);
                    } else {
                        parts = (List) compositeDecoder.decodeSerializableElement(descriptor, 0, new ArrayListSerializer(Part.Companion.serializer()), parts);
                        seenMask |= 1;
                    }
                }
                seen = seenMask;
            }
            compositeDecoder.endStructure(descriptor);
            return new CalculatorFormula(seen, parts, null);
        }

        @Override
        public void serialize(Encoder encoder, CalculatorFormula value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor = getDescriptor();
            CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor);
            CalculatorFormula.writeSelf(value, compositeEncoder, descriptor);
            compositeEncoder.endStructure(descriptor);
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            return new KSerializer[]{new ArrayListSerializer(Part.Companion.serializer())};
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }
    }
}
