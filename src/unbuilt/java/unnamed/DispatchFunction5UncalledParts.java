// Kinds 3-28 and the default branch of unnamed.DispatchFunction5: nothing in the build constructs
// them (only kinds 0, 1 in ServiceProvider case 7's SaveFirestoreService and 2 in ServiceProvider
// case 20's Json builder are). Kept as text (h3).
/*
            case 3: {
                Map.Entry field = (Map.Entry) obj;
                field.getClass();
                // A non-String key fails this cast with ClassCastException.
                String key = (String) field.getKey();
                Object value = field.getValue();
                // arrays are printed element by element
                if (value instanceof Object[]) {
                    value = Arrays.toString((Object[]) value);
                }
                return key + " : " + value;
            }
            case 4: {
                PropertyReceiver receiver = (PropertyReceiver) obj;
                return unit;
            }
            case 5: {
                Integer number = (Integer) obj;
                number.intValue();
                return number;
            }
            case 6:
                ReceiverConfig.configure((PropertyReceiver) obj);
                return unit;
            case 7:
                ReceiverConfig.configure((PropertyReceiver) obj);
                return unit;
            case 8: {
                PropertyReceiver receiver = (PropertyReceiver) obj;
                return unit;
            }
            case 9:
                ReceiverConfig.configureActions((PropertyReceiver) obj, new ActionPair(new ObjectFactory(12), new ObjectFactory(13)));
                return unit;
            case 10: {
                PropertyReceiver receiver = (PropertyReceiver) obj;
                return unit;
            }
            case 11:
                List records = (List) obj;
                records.getClass();
                // Returns another instance of this class rather than a value; invoking it yields
                // ErrorValue.DEFAULT.
                return new DispatchFunction5(12);
            case 12:
                EvalContext evalContext = (EvalContext) obj;
                evalContext.getClass();
                return ErrorValue.DEFAULT;
            case 13:
                ReceiverConfig.reset((PropertyReceiver) obj);
                return unit;
            case 14: {
                InetAddress address = (InetAddress) obj;
                address.getClass();
                // Text form of the address, as produced by getHostAddress.
                String hostAddress = address.getHostAddress();
                hostAddress.getClass();
                return hostAddress;
            }
            case 15: {
                FilterInput input = (FilterInput) obj;
                return Boolean.TRUE;
            }
            case 16:
                String text = (String) obj;
                return Boolean.FALSE;
            case 17:
                return EngineWebView.b((InAppMessagingState) obj);
            case 18:
                Map.Entry entry = (Map.Entry) obj;
                entry.getClass();
                Object key = entry.getKey();
                Object value = entry.getValue();
                return key + "=" + value;
            case 19:
                MainActivity activity = (MainActivity) obj;
                activity.getClass();
                // The CV assistant's paywall, without a cancel button.
                activity.openPurchaseScreen(PaywallType.AiAssistant, false, null);
                return unit;
            case 20:
                Context context = (Context) obj;
                context.getClass();
                StyledView styledView = new StyledView(context, null);
                // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full parent width, height fitted to
                // the text.
                styledView.setLayoutParams(new RelativeLayout.LayoutParams(-1, -2));
                styledView.setTextIsSelectable(true);
                return styledView;
            case 21:
                // Masking to 0..255 avoids a leading minus sign: (byte) -1 becomes 255, giving
                // "ff"; (byte) 10 gives "a", padded to two characters.
                int intValue = ((Byte) obj).byteValue() & 255;
                CharsKt.checkRadix(16);
                String string = Integer.toString(intValue, 16);
                string.getClass();
                return StringsKt.padStart(string, 2, '0');
            case 22:
                Pair header = (Pair) obj;
                header.getClass();
                String name = (String) header.getFirst();
                // Keeps the name as is and trims only the value.
                return new Pair(name, StringsKt.trim((CharSequence) header.getSecond()).toString());
            case 23:
                Pair candidate = (Pair) obj;
                candidate.getClass();
                // Keeps only pairs whose value is not blank.
                return Boolean.valueOf(!StringsKt.isBlank((String) candidate.getSecond()));
            case 24:
                Pair entryPair = (Pair) obj;
                entryPair.getClass();
                return (String) entryPair.getFirst() + ": " + (String) entryPair.getSecond();
            case 25:
                Map.Entry pendingEntry = (Map.Entry) obj;
                pendingEntry.getClass();
                TaskCompleter source = (TaskCompleter) pendingEntry.getValue();
                // Only entries with no result are completed; their sink is resumed with unit and
                // the entry reports true.
                boolean completed = source.result == null;
                if (completed) {
                    ResultSinkImpl resultSinkImpl = (ResultSinkImpl) source.sink;
                    resultSinkImpl.resume(unit);
                }
                return Boolean.valueOf(completed);
            case 26:
                Throwable error = (Throwable) obj;
                error.getClass();
                // May return null when the throwable has no cause.
                return error.getCause();
            case 27:
                Byte octet = (Byte) obj;
                octet.byteValue();
                // Uppercase two-digit hex; 10 gives "0A".
                return String.format("%02X", Arrays.copyOf(new Object[]{octet}, 1));
            case 28:
                CancelEvent cancelled = (CancelEvent) obj;
                return unit;
            default:
                CancelEvent canceled = (CancelEvent) obj;
                return unit;
*/
