// Cases 0 (material3 IconButton content) and 1 (material3 Slider thumb measure) of
// unnamed.ComposableLambda: library internals that nothing in the build constructs (h3).
/*
            case 0: {
                Function0 onClick = (Function0) this.capturedValue;
                int changed = (Integer) p3;
                boolean shouldRun = (changed & 0x11) != 16;
                ComposerImpl composer = (ComposerImpl) p2;
                if (composer.shouldExecute(shouldRun, changed & 1)) {
                    ByteStringUtils.iconButton(onClick, null, false, null, null,
                            ComposableLambdaKt.rememberComposableLambda(1035846120, true, new ScaledIconContent(2, this.capturedFloat), composer),
                            composer, 1572864, 62);
                } else {
                    composer.skipToGroupEnd();
                }

                return unit;
            }
            case 1: {
                SliderModel sliderModel = (SliderModel) this.capturedValue;
                MeasureScopeHandle scope = (MeasureScopeHandle) p1;
                MeasuredItem measured = ((MeasurableItem) p2).measure(((ConstraintsValue) p3).packed);
                // Dp.Unspecified is NaN.
                int offset = Float.compare(this.capturedFloat, Float.NaN) == 0
                        ? sliderModel.orientation == AxisOrientation.Vertical ? measured.width / 2 : measured.height / 2
                        : scope.roundToPx(this.capturedFloat);
                int width = measured.width;
                int height = measured.height;
                Map map = Collections.singletonMap(AlignmentLines.sliderLine, offset);
                return scope.layout(width, height, map, new PlacementLambda(measured, 6));
            }
*/
