package unnamed;

public final class BoxContent implements ComposeLambda2 {
    public final long sizeRange;
    public final boolean isStart;
    public final UiModifier modifier;
    public final StateHolder shape;

    public BoxContent(long sizeRange, boolean isStart, UiModifier modifier, StateHolder shape) {
        this.sizeRange = sizeRange;
        this.isStart = isStart;
        this.modifier = modifier;
        this.shape = shape;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        ComposerScope composerScope = (ComposerScope) o;
        int changed = (Integer) o1;
        boolean shouldCompose = (changed & 3) != 2;
        int skipFlag = changed & 1;
        Composer2 composer = (Composer2) composerScope;
        if (composer.shouldExecute(skipFlag, shouldCompose)) {
            int traceFlag = CompositionTrace.flag;
            long sizeRange = this.sizeRange;
            boolean isStart = this.isStart;
            UiModifier modifier = this.modifier;
            StateHolder shape = this.shape;
            ComposerCompanion composerCompanion = ComposerScope.Companion;
            // 9205357640488583168L marks an unspecified packed size
            if (sizeRange != 9205357640488583168L) {
                composer.startReplaceGroup(3458246);
                SpacedArrangement arrangement = isStart ? UserCoreProvider.endArrangement : UserCoreProvider.startArrangement;
                UiModifier sizedModifier = SizeModifiers.sizeIn(modifier, PackedSize.width(sizeRange),
                        PackedSize.height(sizeRange), 0.0F, 0.0F, 12);
                RowMeasurePolicy rowPolicy = RowPolicies.rowMeasurePolicy(arrangement, UiAlignment.Companion.getTop(),
                        composer, 0);
                int rowKeyHash = Long.hashCode(composer.compoundKeyHash);
                LocalValueMap rowLocalMap = composer.currentLocalMap();
                UiModifier rowModifier = ActivityHelper.materializeModifier(composer, sizedModifier);
                UiNodeCompanion node = UiNodeFactory.Companion;
                Invokable constructor = node.getConstructor();
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                EnumUtils.updateRowNode(node, composer, rowPolicy, composer, rowLocalMap);
                InsetsTypeIndex.applyModifier(composer, EnumUtils.compositeKeySetter(node, composer, rowKeyHash, composer),
                        rowModifier);
                ModifierCompanion base = UiModifier.Companion;
                boolean stateChanged = composer.changed(shape);
                Object onClick = composer.rememberedValue();
                if (stateChanged || onClick == composerCompanion.getEmpty()) {
                    onClick = new StateCallback(shape, 0);
                    composer.updateRememberedValue(onClick);
                }
                ActionButtons.actionButton(base, (Invokable) onClick, isStart, composer, 6);
                composer.end(true);
                composer.end(false);
            } else {
                composer.startReplaceGroup(4389176);
                boolean stateChanged = composer.changed(shape);
                Object onClick = composer.rememberedValue();
                if (stateChanged || onClick == composerCompanion.getEmpty()) {
                    onClick = new StateCallback(shape, 1);
                    composer.updateRememberedValue(onClick);
                }
                ActionButtons.actionButton(modifier, (Invokable) onClick, isStart, composer, 0);
                composer.end(false);
            }
        } else {
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }
}
