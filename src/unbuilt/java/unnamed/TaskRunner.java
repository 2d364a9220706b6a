/*
 * Bundles many small no-argument jobs into one Kotlin Function0, picking the job from an integer
 * task id and feeding it up to three untyped values that each branch casts to the types it
 * expects. invoke() builds and returns a log message, hands follow-up work to an executor, queue,
 * listener or callback and returns Unit, fakes a test-store purchase, turns a constraint-set
 * document into guidelines, chains, grids, barriers, flows and widgets on a LayoutState, or parses
 * an ad response. Branches can create further instances, as the product-event branch does with
 * task 13, and any throwable escapes invoke unchanged through sneakyThrow.
 */
package unnamed;

import kotlinx.coroutines.TimeoutCancellationException;
import com.revenuecat.purchases.LogLevel;
import com.revenuecat.purchases.ProductType;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import android.util.Log;
import android.view.View;

import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;

import org.json.JSONObject;

/**
 * Extends Kotlin's Lambda with arity 0 so an instance can go wherever a Function0 is expected and
 * run later through invoke(). Nothing checks that the three slots hold the right types for the
 * chosen task: a mismatch shows up only when invoke() runs, as a ClassCastException from that
 * branch's cast, rethrown by the outer catch.
 */
public final class TaskRunner extends Lambda implements Function0 {
    /**
     * Selects the branch in invoke(): 0 to 26 are explicit cases, 2 runs the constraint-layout
     * parse, and any other value, including the 27 fixed by the three-argument constructor, falls
     * to the default ad-response parse.
     */
    public final int taskId;
    /**
     * Per-task arguments, assigned once in a constructor. Their meaning depends on taskId: in the
     * log-text cases first is the LogIntent supplying the emoji prefix; in case 2 they are the
     * child list, the LayoutScope and the LayoutState; in the default case they are the payload,
     * its ey0 context and the pending request.
     */
    public final Object first, second, third;

    /**
     * Stores the three values in the order given. super(0) tells Lambda the function takes no
     * arguments, which matches invoke().
     */
    public TaskRunner(int taskId, Object p0, Object p1, Object p2) {
        super(0);
        this.taskId = taskId;
        this.first = p0;
        this.second = p1;
        this.third = p2;
    }

    /**
     * Overload resolution picks this constructor whenever the last argument's static type is
     * String, and then the slots are filled out of order: new TaskRunner(18, intent, value, "key")
     * stores "key" in second and value in third. Branches such as 18 cast second to String, so
     * that String must be passed last to land there.
     */
    public TaskRunner(int taskId, Object p0, Object p2, String p1) {
        super(0);
        this.taskId = taskId;
        this.first = p0;
        this.third = p2;
        this.second = p1;
    }

    /**
     * Fixes taskId at 27, which no explicit case handles, so invoke() runs the default ad-response
     * parse. The arguments are reordered to match that branch's casts: the payload goes into
     * first, the ey0 value into second and the PendingRequest into third.
     */
    public TaskRunner(ads_mobile_sdk.ey0 p0, NativeMessagePayload p1, PendingRequest p2) {
        super(0);
        this.taskId = 27;
        this.first = p1;
        this.second = p0;
        this.third = p2;
    }

    /**
     * Runs in two phases. First each child's ConstraintBlock writes into the constraint-set
     * document and is recorded in scope.references. Then the document's top-level names are turned
     * into guidelines, chains, grids, barriers, flows, generated widgets and variables on the
     * LayoutState. It throws ParsingException for an id that does not hold an object or for "ids"
     * that is not an array, and otherwise returns Unit.INSTANCE.
     */
    private Object parseConstraintLayout() throws ParsingException {
        // Slots for this task: first holds the LayoutChild list, second the LayoutScope whose
        // constraint-set document is filled in phase one, and third the LayoutState that phase two
        // writes to.
        List children = (List) this.first;
        LayoutScope scope = (LayoutScope) this.second;
        int size = children.size();
        // shared index used while looking up the "type" key of widget objects
        int typeIndex = 0;
        // Phase one: children are visited in list order, and each one with a ConstraintBlock gets
        // an object entry in the document under its reference id before its block runs.
        for (int index = 0; index < size; index++) {
            Object parentData = ((LayoutChild) children.get(index)).getParentData();
            ConstraintBlock block;
            // Children whose parent data is not a ConstraintBlock, including null parent data, get
            // a null block: they write nothing to the document but still reach references.add
            // below.
            if (parentData instanceof ConstraintBlock) {
                block = (ConstraintBlock) parentData;
            } else {
                block = null;
            }
            if (block != null) {
                Object id = block.reference.id;
                ConstraintSetDocument document = scope.constraintSet;
                String idString = id.toString();
                ParsedContainer root = document.root;
                ParsedElement existing = root.getOrNull(idString);
                // Creates an empty object under the id when the key is absent or holds a
                // non-object value. An object already stored there is kept, so a second child with
                // the same id writes into the same object, while a number or string stored there
                // is replaced.
                if ((existing instanceof ParsedObject ? (ParsedObject) existing : null) == null) {
                    root.put(idString, new ParsedObject(new char[0]));
                }
                ParsedElement element = root.get(idString);
                // Guards the cast below. The exception text names the key, the type found and its
                // content, and the exception leaves invoke() unchanged through the outer catch.
                if (!(element instanceof ParsedObject)) {
                    throw new ParsingException(StringJoins.builderOf("no object found for key <", idString, ">, found [")
                            .append(element.typeName()).append("] : ").append(element).toString(), root);
                }
                ParsedObject json = (ParsedObject) element;
                ConstrainScope constrainScope = new ConstrainScope(id, json);
                // Runs the child's block with a ConstrainScope bound to its id and object, so
                // whatever the block records lands in this child's entry of the document that
                // phase two reads.
                block.content.invoke(constrainScope);
            }
            // Called for every child in child order, with null for children that have no
            // ConstraintBlock, so the entries follow the same order as the child list.
            scope.references.add(block);
        }
        // Phase two turns each top-level name of the same document into LayoutState changes. The
        // LayoutVariables built here is shared by every name in this call: integers maps a name to
        // an int, generators maps a name to its range or step generator, and arrays maps a name to
        // the id list that Generate expands.
        ConstraintSetDocument document = scope.constraintSet;
        LayoutState state = (LayoutState) this.third;
        ParsedContainer root = document.root;
        LayoutVariables variables = new LayoutVariables();
        variables.integers = new HashMap<>();
        variables.generators = new HashMap<>();
        variables.arrays = new HashMap<>();
        ArrayList names = root.names();
        int nameCount = names.size();
        int nameIndex = 0;
        // Names are handled in the order root.names() returns them, and that order matters:
        // Generate only finds id arrays recorded by a Variables entry handled earlier in this
        // loop. typeIndex is reset to 0 at the end of each pass.
        while (nameIndex < nameCount) {
            Object nameObject = names.get(nameIndex);
            nameIndex++;
            String key = (String) nameObject;
            ParsedElement element = root.get(key);
            switch (key) {
                // Helpers is an array of arrays, each starting with a kind name followed by its
                // parameters. Entries that are not arrays or have fewer than two elements are
                // skipped, and unknown kinds fall to the default and are ignored, so a malformed
                // helper never stops the parse.
                case "Helpers":
                    if (element instanceof ParsedArray) {
                        ParsedContainer helpers = (ParsedArray) element;
                        for (int i2 = 0; i2 < helpers.elements.size(); i2++) {
                            ParsedElement helperElement = helpers.getAt(i2);
                            if (helperElement instanceof ParsedArray) {
                                ParsedArray helper = (ParsedArray) helperElement;
                                if (helper.elements.size() > 1) {
                                    switch (helper.getStringAt(0)) {
                                        // A guideline helper needs an object as its second element
                                        // carrying a string id; without either the entry is
                                        // dropped silently. vGuideline passes 1 as the first
                                        // argument of parseGuideline and hGuideline passes 0, the
                                        // same values the typed top-level guideline objects use
                                        // further down.
                                        case "vGuideline":
                                            {
                                                ParsedElement params = helper.getAt(1);
                                                if (!(params instanceof ParsedObject)) {
                                                    break;
                                                }
                                                ParsedObject paramsObject = (ParsedObject) params;
                                                String id = paramsObject.getStringOrNull("id");
                                                if (id == null) {
                                                    break;
                                                }
                                                LayoutParser.parseGuideline(1, state, id, paramsObject);
                                                break;
                                            }
                                        // Chains receive the whole helper array, kind name
                                        // included, plus the shared variables; hChain passes 0 and
                                        // vChain passes 1.
                                        case "hChain":
                                            LayoutParser.parseChain(0, state, variables, helper);
                                            break;
                                        case "vChain":
                                            LayoutParser.parseChain(1, state, variables, helper);
                                            break;
                                        case "hGuideline":
                                            {
                                                ParsedElement params = helper.getAt(1);
                                                if (!(params instanceof ParsedObject)) {
                                                    break;
                                                }
                                                ParsedObject paramsObject = (ParsedObject) params;
                                                String id = paramsObject.getStringOrNull("id");
                                                if (id == null) {
                                                    break;
                                                }
                                                LayoutParser.parseGuideline(0, state, id, paramsObject);
                                                break;
                                            }
                                        default:
                                            break;
                                    }
                                }
                            }
                        }
                    }
                    break;
                // Generate maps an array variable's name to a template object, and parseWidget
                // builds one widget per id in that array from the shared template. If Variables
                // turned "cards" with from 1, to 2 and prefix "card" into [card1, card2], then
                // {"cards": {...}} creates card1 and card2 with identical settings. Names with no
                // recorded array, a null array or a non-object template are skipped.
                case "Generate":
                    if (element instanceof ParsedObject) {
                        ParsedContainer generate = (ParsedObject) element;
                        ArrayList generateNames = generate.names();
                        int generateCount = generateNames.size();
                        int i2 = 0;
                        while (i2 < generateCount) {
                            Object generateNameObject = generateNames.get(i2);
                            i2++;
                            String name = (String) generateNameObject;
                            ParsedElement template = generate.get(name);
                            HashMap arrays = variables.arrays;
                            ArrayList ids;
                            if (arrays.containsKey(name)) {
                                ids = (ArrayList) arrays.get(name);
                            } else {
                                ids = null;
                            }
                            if (ids != null && template instanceof ParsedObject) {
                                int idCount = ids.size();
                                int i3 = 0;
                                while (i3 < idCount) {
                                    Object id = ids.get(i3);
                                    i3++;
                                    LayoutParser.parseWidget(state, variables, (String) id, (ParsedObject) template);
                                }
                            }
                        }
                    }
                    break;
                // Each Variables entry is a number, stored as an integer variable, or an object
                // tested for from and to, then from and step, then ids, then tag. Only the first
                // match counts, so an object with from, to and step becomes a range. Objects
                // matching none of these, and strings or arrays, are ignored.
                case "Variables":
                    if (element instanceof ParsedObject) {
                        ParsedContainer json3 = (ParsedObject) element;
                        ArrayList variableNames = json3.names();
                        int variableCount = variableNames.size();
                        int i2 = 0;
                        while (i2 < variableCount) {
                            Object variableNameObject = variableNames.get(i2);
                            i2++;
                            String variableName = (String) variableNameObject;
                            ParsedElement variable = json3.get(variableName);
                            // The number is read with getInt and stored under the variable name,
                            // replacing any earlier integer of that name in the HashMap.
                            if (variable instanceof ParsedNumber) {
                                int value = variable.getInt();
                                variables.integers.put(variableName, value);
                                continue;
                            }
                            if (variable instanceof ParsedObject) {
                                ParsedContainer j3 = (ParsedObject) variable;
                                if (j3.has("from") && j3.has("to")) {
                                    // from and to go through variables.resolve rather than being
                                    // read directly; the float it returns is truncated to int when
                                    // the id list is built below.
                                    float fromIndex = variables.resolve(j3.get("from"));
                                    float toIndex = variables.resolve(j3.get("to"));
                                    String prefix = j3.getStringOrNull("prefix");
                                    String postfix = j3.getStringOrNull("postfix");
                                    HashMap generators = variables.generators;
                                    if (generators.containsKey(variableName)) {
                                        generators.get(variableName);
                                    }
                                    // The RangeGenerator stored under the name carries the prefix
                                    // and postfix, each defaulting to an empty string, and the end
                                    // value; put replaces any generator already stored under that
                                    // name.
                                    RangeGenerator helperBuilder = new RangeGenerator();
                                    helperBuilder.done = false;
                                    helperBuilder.value = 0.0F;
                                    if (prefix == null) {
                                        prefix = "";
                                    }
                                    helperBuilder.prefix = prefix;
                                    if (postfix == null) {
                                        postfix = "";
                                    }
                                    helperBuilder.postfix = postfix;
                                    helperBuilder.end = toIndex;
                                    generators.put(variableName, helperBuilder);
                                    HashMap arrays = variables.arrays;
                                    ArrayList arr = new ArrayList<>();
                                    // Expands the range into an id list, both ends included after
                                    // truncation to int. With from 1, to 3, prefix "card" and no
                                    // postfix the list is card1, card2, card3; from 2.9 starts at
                                    // 2, and a to below from stores an empty list. current always
                                    // equals index4 and only supplies the number in each id.
                                    int index4 = (int) fromIndex;
                                    int last = (int) toIndex;
                                    int current = index4;
                                    for (; index4 <= last; index4++) {
                                        arr.add(helperBuilder.prefix + current + helperBuilder.postfix);
                                        current++;
                                    }
                                    arrays.put(variableName, arr);
                                    continue;
                                }
                                // A step generator records just its start and step. Unlike a range
                                // it adds nothing to arrays, so Generate has no ids to expand
                                // under this name.
                                if (j3.has("from") && j3.has("step")) {
                                    float fromValue = variables.resolve(j3.get("from"));
                                    float stepValue = variables.resolve(j3.get("step"));
                                    HashMap generators = variables.generators;
                                    if (generators.containsKey(variableName)) {
                                        generators.get(variableName);
                                    }
                                    StepGenerator stepGenerator = new StepGenerator();
                                    stepGenerator.step = stepValue;
                                    stepGenerator.start = fromValue;
                                    generators.put(variableName, stepGenerator);
                                    continue;
                                }
                                // ids must be an array, or ParsingException is thrown naming the
                                // type found. Each element is read with getStringAt in order, and
                                // the new list replaces any earlier array under the name.
                                if (j3.has("ids")) {
                                    ParsedElement idsElement = j3.get("ids");
                                    if (!(idsElement instanceof ParsedArray)) {
                                        throw new ParsingException("no array found for key <ids>, found [" + idsElement.typeName() + "] : " + idsElement,
                                                j3);
                                    }
                                    ParsedContainer idsArray = (ParsedArray) idsElement;
                                    ArrayList arr = new ArrayList<>();
                                    for (int i3 = 0; i3 < idsArray.elements.size(); i3++) {
                                        arr.add(idsArray.getStringAt(i3));
                                    }
                                    variables.arrays.put(variableName, arr);
                                    continue;
                                }
                                // tag links the name to the list that state.tags holds for that
                                // tag, or to null when the tag is unknown. The null is still
                                // stored, so Generate later finds the name but skips it because
                                // the list is null.
                                if (j3.has("tag")) {
                                    String tag = j3.getString("tag");
                                    HashMap tags = state.tags;
                                    ArrayList tagged = tags.containsKey(tag) ? (ArrayList) tags.get(tag) : null;
                                    variables.arrays.put(variableName, tagged);
                                }
                            }
                        }
                    }
                    break;
                default:
                    // Any other top-level name is an element id. An object is either a typed
                    // helper or a plain widget, a number becomes an integer variable as in
                    // Variables, and any other value is ignored.
                    if (element instanceof ParsedObject) {
                        ParsedObject widgetObject = (ParsedObject) element;
                        ArrayList widgetNames = widgetObject.names();
                        int widgetNameCount = widgetNames.size();
                        String type;
                        // look for a field called "type"
                        while (true) {
                            // Scans the object's attribute names for "type"; when none matches,
                            // type stays null and the object is treated as a plain widget.
                            // typeIndex starts at 0 for every top-level name because it is reset
                            // after each pass.
                            if (typeIndex >= widgetNameCount) {
                                type = null;
                                break;
                            }
                            Object itemName = widgetNames.get(typeIndex);
                            typeIndex++;
                            if (((String) itemName).equals("type")) {
                                type = widgetObject.getString("type");
                                break;
                            }
                        }
                        // A typed object is handled only by the switch below and then leaves the
                        // outer case, so parseWidget never runs for it; a type not listed, such as
                        // "button", leaves the object with no effect at all.
                        if (type != null) {
                            typeSwitch: switch (type) {
                                case "vGuideline":
                                    LayoutParser.parseGuideline(1, state, key, widgetObject);
                                    break;
                                case "column":
                                case "row":
                                case "grid":
                                    {
                                        // state.constraints(key) gives the reference for this id.
                                        // Its facade is replaced only when it is not already a
                                        // GridHelper; an existing grid is reused with its earlier
                                        // settings and its original grid type, even when the type
                                        // string now differs.
                                        WidgetReference reference = state.constraints(key);
                                        Facade facade = reference.facade;
                                        if (facade == null || !(facade instanceof GridHelper)) {
                                            // Picks the grid type from the first letter: "row"
                                            // gives 10, "column" 11 and "grid" 9. The rows and
                                            // columns handlers below compare against these values.
                                            int gridType = type.charAt(0) == 'r' ? 10 : type.charAt(0) == 'c' ? 11 : 9;
                                            HelperWidget widget = new GridHelper(state, gridType);
                                            reference.facade = widget;
                                            reference.setWidget(widget.getWidget());
                                        }
                                        GridHelper grid = (GridHelper) reference.facade;
                                        ArrayList attributes = widgetObject.names();
                                        int attributeCount = attributes.size();
                                        int i2 = 0;
                                        // Applies attributes in the object's own order. Names not
                                        // handled here, including "type" itself, are passed to
                                        // parseAttribute with the grid's reference.
                                        while (i2 < attributeCount) {
                                            Object attributeObject = attributes.get(i2);
                                            i2++;
                                            String attribute = (String) attributeObject;
                                            switch (attribute) {
                                                case "orientation":
                                                    // Stored as read with getInt, with no range check.
                                                    grid.orientation = widgetObject.get(attribute).getInt();
                                                    break;
                                                case "padding":
                                                    {
                                                        ParsedElement paddingElement = widgetObject.get(attribute);
                                                        ParsedContainer paddingArray;
                                                        float start;
                                                        float top;
                                                        float end;
                                                        float bottom;
                                                        // An array of two or more numbers reads start and
                                                        // top first. Two values mirror to end and bottom, so
                                                        // [8, 4] gives start 8, top 4, end 8, bottom 4;
                                                        // three or more set end from the third value and
                                                        // bottom from the fourth.
                                                        if (paddingElement instanceof ParsedArray && (paddingArray = (ParsedArray) paddingElement).elements.size() > 1) {
                                                            start = paddingArray.getFloatAt(0);
                                                            top = paddingArray.getFloatAt(1);
                                                            if (paddingArray.elements.size() > 2) {
                                                                end = paddingArray.getFloatAt(2);
                                                                // A three-element array has no fourth value; when
                                                                // reading index 3 throws
                                                                // ArrayIndexOutOfBoundsException, bottom falls back
                                                                // to 0, so [8, 4, 8] gives bottom 0 rather than a
                                                                // mirrored 4.
                                                                try {
                                                                    bottom = ((ParsedArray) paddingElement).getFloatAt(3);
                                                                } catch (ArrayIndexOutOfBoundsException e) {
                                                                    bottom = 0.0F;
                                                                }
                                                            } else {
                                                                end = start;
                                                                bottom = top;
                                                            }
                                                        } else {
                                                            // A non-array value is read with getInt and applied
                                                            // to all four sides.
                                                            start = paddingElement.getInt();
                                                            bottom = start;
                                                            end = bottom;
                                                            top = end;
                                                        }
                                                        // Each side goes through state.converter.convert and
                                                        // is rounded to the nearest int before being stored
                                                        // on the grid.
                                                        grid.paddingStart = Math.round(state.converter.convert(start));
                                                        grid.paddingTop = Math.round(state.converter.convert(top));
                                                        grid.paddingEnd = Math.round(state.converter.convert(end));
                                                        grid.paddingBottom = Math.round(state.converter.convert(bottom));
                                                        break;
                                                    }
                                                case "contains":
                                                    {
                                                        // For grids a missing or non-array contains is
                                                        // ignored without any message, unlike chains and
                                                        // flows. Each element's text is looked up through
                                                        // state.constraints and added to the grid in array
                                                        // order.
                                                        ParsedElement containsElement = widgetObject.getOrNull(attribute);
                                                        ParsedContainer containsArray;
                                                        if (containsElement instanceof ParsedArray) {
                                                            containsArray = (ParsedArray) containsElement;
                                                        } else {
                                                            containsArray = null;
                                                        }
                                                        if (containsArray != null) {
                                                            for (int i3 = 0; i3 < containsArray.elements.size(); i3++) {
                                                                grid.add(state.constraints(containsArray.getAt(i3).content()));
                                                            }
                                                        }
                                                        break;
                                                    }
                                                case "hGap":
                                                    {
                                                        // Gaps are converted with state.converter and stored
                                                        // as floats, without the rounding applied to
                                                        // padding.
                                                        float gap = widgetObject.get(attribute).getFloat();
                                                        grid.horizontalGap = state.converter.convert(gap);
                                                        break;
                                                    }
                                                case "rows":
                                                    {
                                                        int rows = widgetObject.get(attribute).getInt();
                                                        // rows is applied only when positive and the grid is
                                                        // not a column grid, type 11; otherwise the earlier
                                                        // value stays, so rows never changes a column grid.
                                                        if (rows > 0 && grid.gridType != 11) {
                                                            grid.rows = rows;
                                                        }
                                                        break;
                                                    }
                                                case "vGap":
                                                    {
                                                        float gap = widgetObject.get(attribute).getFloat();
                                                        grid.verticalGap = state.converter.convert(gap);
                                                        break;
                                                    }
                                                case "flags":
                                                    {
                                                        int flags;
                                                        String flagText;
                                                        try {
                                                            // flags may be a number, used as the bit set
                                                            // directly, or text naming flags. Any exception
                                                            // while reading prints a message to standard error
                                                            // and treats the value as 0.
                                                            ParsedElement flagsElement = widgetObject.get(attribute);
                                                            if (flagsElement instanceof ParsedNumber) {
                                                                flags = flagsElement.getInt();
                                                                flagText = "";
                                                            } else {
                                                                flagText = flagsElement.content();
                                                                flags = 0;
                                                            }
                                                        } catch (Exception e1) {
                                                            System.err.println("Error parsing grid flags " + e1);
                                                            flagText = "";
                                                            flags = 0;
                                                        }
                                                        if (!flagText.isEmpty()) {
                                                            if (flagText.isEmpty()) {
                                                                break;
                                                            }
                                                            // The text is split on '|' and each part
                                                            // lower-cased: "subgridbycolrow" sets bit 1,
                                                            // "spansrespectwidgetorder" sets bit 2, and other
                                                            // parts are ignored.
                                                            // "SubGridByColRow|spansRespectWidgetOrder" yields 3
                                                            // and "foo" yields 0. An empty text skips this block
                                                            // and stores the numeric 0 instead.
                                                            String[] flagNames = flagText.split("\\|");
                                                            grid.flags = 0;
                                                            for (String flagName : flagNames) {
                                                                String lowerCase = flagName.toLowerCase();
                                                                if (!lowerCase.equals("subgridbycolrow")) {
                                                                    if (lowerCase.equals("spansrespectwidgetorder")) {
                                                                        grid.flags |= 2;
                                                                    }
                                                                } else {
                                                                    grid.flags |= 1;
                                                                }
                                                            }
                                                            break;
                                                        }
                                                        grid.flags = flags;
                                                        break;
                                                    }
                                                case "skips":
                                                    {
                                                        // skips and spans are stored only when the text
                                                        // contains ':'; otherwise they are ignored and any
                                                        // earlier value stays.
                                                        String skips = widgetObject.get(attribute).content();
                                                        if (skips.contains(":")) {
                                                            grid.skips = skips;
                                                        }
                                                        break;
                                                    }
                                                case "spans":
                                                    {
                                                        String spans = widgetObject.get(attribute).content();
                                                        if (spans.contains(":")) {
                                                            grid.spans = spans;
                                                        }
                                                        break;
                                                    }
                                                case "rowWeights":
                                                    {
                                                        // Weight lists are stored only when they contain a
                                                        // comma, so "1,2" is accepted while a single weight
                                                        // such as "1" is ignored.
                                                        String weights = widgetObject.get(attribute).content();
                                                        if (weights.contains(",")) {
                                                            grid.rowWeights = weights;
                                                        }
                                                        break;
                                                    }
                                                case "columns":
                                                    {
                                                        int columns = widgetObject.get(attribute).getInt();
                                                        // Mirror of rows: columns is applied only when
                                                        // positive and the grid is not a row grid, type 10.
                                                        if (columns > 0 && grid.gridType != 10) {
                                                            grid.columns = columns;
                                                        }
                                                        break;
                                                    }
                                                case "columnWeights":
                                                    {
                                                        String weights = widgetObject.get(attribute).content();
                                                        if (weights.contains(",")) {
                                                            grid.columnWeights = weights;
                                                        }
                                                        break;
                                                    }
                                                default:
                                                    // Unhandled grid attributes are applied to the
                                                    // grid's own reference, found again through
                                                    // state.constraints(key).
                                                    LayoutParser.parseAttribute(widgetObject, state.constraints(key), variables, state, attribute);
                                                    break;
                                            }
                                        }
                                        break;
                                    }
                                case "hChain":
                                case "vChain":
                                    {
                                        ChainHelper chain;
                                        // The chain comes from state.helper, with 1 for hChain and
                                        // 2 for vChain, and takes the element id as its name.
                                        if (type.charAt(0) == 'h') {
                                            chain = (HorizontalChain) state.helper(1);
                                        } else {
                                            chain = (VerticalChain) state.helper(2);
                                        }
                                        chain.name = key;
                                        ArrayList attributes = widgetObject.names();
                                        int attributeCount = attributes.size();
                                        int i2 = 0;
                                        while (i2 < attributeCount) {
                                            Object attributeObject = attributes.get(i2);
                                            i2++;
                                            String attribute = (String) attributeObject;
                                            // Only side constraints, contains and style are read
                                            // for chains; any other attribute is ignored, with no
                                            // parseAttribute fallback as grids and flows have.
                                            switch (attribute) {
                                                case "bottom":
                                                case "end":
                                                case "top":
                                                case "left":
                                                case "right":
                                                case "start":
                                                    // Each side name is handed to parseChainConstraint
                                                    // together with the chain, the variables and the
                                                    // state.
                                                    LayoutParser.parseChainConstraint(widgetObject, chain, variables, state, attribute);
                                                    break;
                                                case "contains":
                                                    {
                                                        // contains must be a non-empty array. Each element
                                                        // is either a plain value, added as an id with no
                                                        // extras, or an array starting with the id whose
                                                        // length decides which extras follow.
                                                        ParsedElement containsElement = widgetObject.get(attribute);
                                                        if (containsElement instanceof ParsedArray) {
                                                            ParsedContainer containsArray = (ParsedArray) containsElement;
                                                            if (containsArray.elements.size() >= 1) {
                                                                for (int i3 = 0; i3 < containsArray.elements.size(); i3++) {
                                                                    ParsedElement item = containsArray.getAt(i3);
                                                                    if (item instanceof ParsedArray) {
                                                                        ParsedContainer itemArray = (ParsedArray) item;
                                                                        if (itemArray.elements.size() > 0) {
                                                                            String id = itemArray.getAt(0).content();
                                                                            int itemSize = itemArray.elements.size();
                                                                            float preGoneMargin;
                                                                            float postGoneMargin;
                                                                            float weight;
                                                                            float preMargin;
                                                                            float postMargin;
                                                                            // The item's length picks its layout: 2 is [id,
                                                                            // weight]; 3 is [id, weight, margin], one margin
                                                                            // used before and after; 4 is [id, weight, pre,
                                                                            // post]; 6 adds the gone margins before and after.
                                                                            // Any other length, such as 1 or 5, adds just the
                                                                            // id. For ["a", 2, 8] the weight is 2 and both
                                                                            // margins are convert(8); weights skip
                                                                            // state.converter.
                                                                            if (itemSize != 2) {
                                                                                if (itemSize != 3) {
                                                                                    if (itemSize != 4) {
                                                                                        if (itemSize != 6) {
                                                                                            postMargin = Float.NaN;
                                                                                            preGoneMargin = Float.NaN;
                                                                                            postGoneMargin = Float.NaN;
                                                                                            weight = Float.NaN;
                                                                                            preMargin = Float.NaN;
                                                                                        } else {
                                                                                            weight = itemArray.getNumberAt(1);
                                                                                            float rawPreMargin = itemArray.getNumberAt(2);
                                                                                            preMargin = state.converter.convert(rawPreMargin);
                                                                                            float rawPostMargin = itemArray.getNumberAt(3);
                                                                                            postMargin = state.converter.convert(rawPostMargin);
                                                                                            float rawPreGoneMargin = itemArray.getNumberAt(4);
                                                                                            preGoneMargin = state.converter.convert(rawPreGoneMargin);
                                                                                            float rawPostGoneMargin = itemArray.getNumberAt(5);
                                                                                            postGoneMargin = state.converter.convert(rawPostGoneMargin);
                                                                                        }
                                                                                    } else {
                                                                                        weight = itemArray.getNumberAt(1);
                                                                                        float rawPreMargin = itemArray.getNumberAt(2);
                                                                                        preMargin = state.converter.convert(rawPreMargin);
                                                                                        float rawPostMargin = itemArray.getNumberAt(3);
                                                                                        postMargin = state.converter.convert(rawPostMargin);
                                                                                        preGoneMargin = Float.NaN;
                                                                                        postGoneMargin = Float.NaN;
                                                                                    }
                                                                                } else {
                                                                                    weight = itemArray.getNumberAt(1);
                                                                                    float rawMargin = itemArray.getNumberAt(2);
                                                                                    postMargin = state.converter.convert(rawMargin);
                                                                                    preMargin = postMargin;
                                                                                    preGoneMargin = Float.NaN;
                                                                                    postGoneMargin = Float.NaN;
                                                                                }
                                                                            } else {
                                                                                weight = itemArray.getNumberAt(1);
                                                                                postMargin = Float.NaN;
                                                                                preGoneMargin = Float.NaN;
                                                                                postGoneMargin = Float.NaN;
                                                                                preMargin = Float.NaN;
                                                                            }
                                                                            // NaN marks a value the item did not give, so only
                                                                            // given values reach the maps, keyed by the id text;
                                                                            // the two gone-margin maps are created on first use.
                                                                            chain.add(id);
                                                                            String idKey = id.toString();
                                                                            if (!Float.isNaN(weight)) {
                                                                                chain.weights.put(idKey, weight);
                                                                            }
                                                                            if (!Float.isNaN(preMargin)) {
                                                                                chain.preMargins.put(idKey, preMargin);
                                                                            }
                                                                            if (!Float.isNaN(postMargin)) {
                                                                                chain.postMargins.put(idKey, postMargin);
                                                                            }
                                                                            if (!Float.isNaN(preGoneMargin)) {
                                                                                HashMap preGoneMargins = chain.preGoneMargins;
                                                                                if (preGoneMargins == null) {
                                                                                    preGoneMargins = new HashMap<>();
                                                                                    chain.preGoneMargins = preGoneMargins;
                                                                                }
                                                                                preGoneMargins.put(idKey, preGoneMargin);
                                                                            }
                                                                            if (!Float.isNaN(postGoneMargin)) {
                                                                                HashMap postGoneMargins = chain.postGoneMargins;
                                                                                if (postGoneMargins == null) {
                                                                                    postGoneMargins = new HashMap<>();
                                                                                    chain.postGoneMargins = postGoneMargins;
                                                                                }
                                                                                postGoneMargins.put(idKey, postGoneMargin);
                                                                            }
                                                                        }
                                                                    } else {
                                                                        // A non-array element is added by its text alone,
                                                                        // with no weight or margins.
                                                                        chain.add(item.content());
                                                                    }
                                                                }
                                                                break;
                                                            }
                                                        }
                                                        // Reached when contains is not an array or is empty:
                                                        // the message goes to standard error and break
                                                        // typeSwitch leaves the switch, so chain attributes
                                                        // after contains in the object are not applied.
                                                        System.err.println(StringPairs.builderOf(key, " contains should be an array \"")
                                                                .append(containsElement.content()).append("\"").toString());
                                                        break typeSwitch;
                                                    }
                                                case "style":
                                                    {
                                                        // style is a name, or an array [name, bias] that
                                                        // also sets chain.bias. "packed" and "spread_inside"
                                                        // select those styles; every other name, a misspelt
                                                        // one included, gives SPREAD.
                                                        ParsedElement styleElement = widgetObject.get(attribute);
                                                        ParsedContainer styleArray;
                                                        String style;
                                                        if (styleElement instanceof ParsedArray && (styleArray = (ParsedArray) styleElement).elements.size() > 1) {
                                                            style = styleArray.getStringAt(0);
                                                            chain.bias = styleArray.getNumberAt(1);
                                                        } else {
                                                            style = styleElement.content();
                                                        }
                                                        if (!style.equals("packed")) {
                                                            if (!style.equals("spread_inside")) {
                                                                chain.style = ChainStyle.SPREAD;
                                                                break;
                                                            }
                                                            chain.style = ChainStyle.SPREAD_INSIDE;
                                                            break;
                                                        }
                                                        chain.style = ChainStyle.PACKED;
                                                        break;
                                                    }
                                                default:
                                                    break;
                                            }
                                        }
                                        break;
                                    }
                                case "barrier":
                                    {
                                        // The layout direction is read once and used below to map
                                        // start and end to a physical side.
                                        boolean rtl = state.isRtl;
                                        WidgetReference reference = state.constraints(key);
                                        Facade facade = reference.facade;
                                        // A new barrier helper starts with direction 4 and is
                                        // installed only when the reference does not already hold
                                        // a BarrierHelper; an existing barrier keeps its earlier
                                        // settings.
                                        if (facade == null || !(facade instanceof BarrierHelper)) {
                                            BarrierHelper barrierHelper = new BarrierHelper(state, 5);
                                            barrierHelper.direction = 4;
                                            reference.facade = barrierHelper;
                                            reference.setWidget(barrierHelper.getWidget());
                                        }
                                        BarrierHelper barrier = (BarrierHelper) reference.facade;
                                        ArrayList attributes = widgetObject.names();
                                        int attributeCount = attributes.size();
                                        int i2 = 0;
                                        // Each attribute continues this while loop directly;
                                        // unknown attributes are skipped, and barriers have no
                                        // parseAttribute fallback.
                                        while (i2 < attributeCount) {
                                            Object attributeObject = attributes.get(i2);
                                            i2++;
                                            String attribute = (String) attributeObject;
                                            switch (attribute) {
                                                case "margin":
                                                    {
                                                        // Only numeric margins are applied, converted
                                                        // through state.converter; a string or missing
                                                        // margin leaves the barrier's margin as it was.
                                                        ParsedElement marginElement = widgetObject.getOrNull(attribute);
                                                        float margin;
                                                        if (marginElement instanceof ParsedNumber) {
                                                            margin = marginElement.getFloat();
                                                        } else {
                                                            margin = Float.NaN;
                                                        }
                                                        if (!Float.isNaN(margin)) {
                                                            barrier.margin(state.converter.convert(margin));
                                                        }
                                                        continue;
                                                    }
                                                case "direction":
                                                    // left gives 1, right 2, top 5 and bottom 6. start
                                                    // and end take the physical side for the current
                                                    // direction. In LTR, start gives 1 and end gives 2.
                                                    // In RTL, start gives 2 and end gives 1. Unknown
                                                    // names keep the current direction.
                                                    switch (widgetObject.getString(attribute)) {
                                                        case "bottom":
                                                            barrier.direction = 6;
                                                            continue;
                                                        case "start":
                                                            if (rtl) {
                                                                barrier.direction = 2;
                                                                continue;
                                                            }
                                                            barrier.direction = 1;
                                                            continue;
                                                        case "top":
                                                            barrier.direction = 5;
                                                            continue;
                                                        case "left":
                                                            barrier.direction = 1;
                                                            continue;
                                                        case "right":
                                                            barrier.direction = 2;
                                                            continue;
                                                        case "end":
                                                            if (rtl) {
                                                                barrier.direction = 1;
                                                                continue;
                                                            }
                                                            barrier.direction = 2;
                                                            continue;
                                                        default:
                                                            continue;
                                                    }
                                                case "contains":
                                                    {
                                                        // As for grids, a missing or non-array contains is
                                                        // ignored silently, and each id is resolved through
                                                        // state.constraints before being added.
                                                        ParsedElement containsElement = widgetObject.getOrNull(attribute);
                                                        ParsedContainer containsArray;
                                                        if (containsElement instanceof ParsedArray) {
                                                            containsArray = (ParsedArray) containsElement;
                                                        } else {
                                                            containsArray = null;
                                                        }
                                                        if (containsArray != null) {
                                                            for (int i3 = 0; i3 < containsArray.elements.size(); i3++) {
                                                                barrier.add(state.constraints(containsArray.getAt(i3).content()));
                                                            }
                                                        }
                                                        continue;
                                                    }
                                                default:
                                                    continue;
                                            }
                                        }
                                        break;
                                    }
                                case "hFlow":
                                case "vFlow":
                                    {
                                        // Boxed default bias; first and last biases equal to 0.5
                                        // are not written to the flow.
                                        Float defaultBias = 0.5F;
                                        // The first letter picks the kind: "vFlow" builds a
                                        // FlowHelper with 8 and "hFlow" one with 7, but only when
                                        // the reference has no FlowHelper yet; an existing flow is
                                        // reused as it is.
                                        int vertical = type.charAt(0) == 'v' ? 1 : 0;
                                        WidgetReference reference = state.constraints(key);
                                        Facade facade = reference.facade;
                                        if (facade == null || !(facade instanceof FlowHelper)) {
                                            HelperWidget widget;
                                            if (vertical != 0) {
                                                widget = new FlowHelper(state, 8);
                                            } else {
                                                widget = new FlowHelper(state, 7);
                                            }
                                            reference.facade = widget;
                                            reference.setWidget(widget.getWidget());
                                        }
                                        FlowHelper flow = (FlowHelper) reference.facade;
                                        ArrayList attributes = widgetObject.names();
                                        int attributeCount = attributes.size();
                                        int i3 = 0;
                                        flowLoop: while (i3 < attributeCount) {
                                            Object attributeObject = attributes.get(i3);
                                            i3++;
                                            String attribute = (String) attributeObject;
                                            switch (attribute) {
                                                // "start" gives 0, "end" 1, and any other text,
                                                // "center" included, gives 2.
                                                case "hAlign":
                                                    {
                                                        String align = widgetObject.get(attribute).content();
                                                        if (!align.equals("end")) {
                                                            if (!align.equals("start")) {
                                                                flow.horizontalAlign = 2;
                                                                break;
                                                            }
                                                            flow.horizontalAlign = 0;
                                                            break;
                                                        }
                                                        flow.horizontalAlign = 1;
                                                        break;
                                                    }
                                                case "hStyle":
                                                    {
                                                        // A style array of two or more names reads [first,
                                                        // main] or [first, main, last]; a single name sets
                                                        // only the main style. Empty names leave the
                                                        // matching field untouched, and each non-empty name
                                                        // goes through ChainStyle.fromName.
                                                        ParsedElement styleElement = widgetObject.get(attribute);
                                                        ParsedContainer styleArray;
                                                        String firstStyle;
                                                        String style;
                                                        String lastStyle;
                                                        if (styleElement instanceof ParsedArray && (styleArray = (ParsedArray) styleElement).elements.size() > 1) {
                                                            firstStyle = styleArray.getStringAt(0);
                                                            style = styleArray.getStringAt(1);
                                                            if (styleArray.elements.size() > 2) {
                                                                lastStyle = styleArray.getStringAt(2);
                                                            } else {
                                                                lastStyle = "";
                                                            }
                                                        } else {
                                                            style = styleElement.content();
                                                            firstStyle = "";
                                                            lastStyle = "";
                                                        }
                                                        if (!style.equals("")) {
                                                            flow.horizontalStyle = ChainStyle.fromName(style);
                                                        }
                                                        if (!firstStyle.equals("")) {
                                                            flow.firstHorizontalStyle = ChainStyle.fromName(firstStyle);
                                                        }
                                                        if (!lastStyle.equals("")) {
                                                            flow.lastHorizontalStyle = ChainStyle.fromName(lastStyle);
                                                        }
                                                        break;
                                                    }
                                                case "hFlowBias":
                                                    {
                                                        // Bias follows the style shape: [first, main],
                                                        // [first, main, last], or one number for the main
                                                        // bias only. First and last are written only when
                                                        // they differ from 0.5, so [0.5, 0.2] sets the main
                                                        // bias to 0.2 and leaves firstHorizontalBias as it
                                                        // was.
                                                        ParsedElement biasElement = widgetObject.get(attribute);
                                                        ParsedContainer biasArray;
                                                        Float firstBias;
                                                        Float bias;
                                                        Float lastBias;
                                                        if (biasElement instanceof ParsedArray && (biasArray = (ParsedArray) biasElement).elements.size() > 1) {
                                                            firstBias = biasArray.getNumberAt(0);
                                                            bias = biasArray.getNumberAt(1);
                                                            if (biasArray.elements.size() > 2) {
                                                                lastBias = biasArray.getNumberAt(2);
                                                            } else {
                                                                lastBias = defaultBias;
                                                            }
                                                        } else {
                                                            bias = biasElement.getFloat();
                                                            firstBias = defaultBias;
                                                            lastBias = firstBias;
                                                        }
                                                        try {
                                                            flow.horizontalBias = bias;
                                                            if (firstBias.floatValue() != 0.5F) {
                                                                flow.firstHorizontalBias = firstBias;
                                                            }
                                                            if (lastBias.floatValue() != 0.5F) {
                                                                flow.lastHorizontalBias = lastBias;
                                                            }
                                                            break;
                                                        } catch (NumberFormatException e) {
                                                            break;
                                                        }
                                                    }
                                                case "vAlign":
                                                    // "top" gives 0, "bottom" 1, "baseline" 3, and any
                                                    // other text 2; continue moves straight to the next
                                                    // attribute.
                                                    switch (widgetObject.get(attribute).content()) {
                                                        case "baseline":
                                                            flow.verticalAlign = 3;
                                                            continue;
                                                        case "bottom":
                                                            flow.verticalAlign = 1;
                                                            continue;
                                                        case "top":
                                                            flow.verticalAlign = 0;
                                                            continue;
                                                        default:
                                                            flow.verticalAlign = 2;
                                                            continue;
                                                    }
                                                case "vStyle":
                                                    {
                                                        ParsedElement styleElement = widgetObject.get(attribute);
                                                        ParsedContainer styleArray;
                                                        String firstStyle;
                                                        String style;
                                                        String lastStyle;
                                                        if (styleElement instanceof ParsedArray && (styleArray = (ParsedArray) styleElement).elements.size() > 1) {
                                                            firstStyle = styleArray.getStringAt(0);
                                                            style = styleArray.getStringAt(1);
                                                            if (styleArray.elements.size() > 2) {
                                                                lastStyle = styleArray.getStringAt(2);
                                                            } else {
                                                                lastStyle = "";
                                                            }
                                                        } else {
                                                            style = styleElement.content();
                                                            firstStyle = "";
                                                            lastStyle = "";
                                                        }
                                                        if (!style.equals("")) {
                                                            flow.verticalStyle = ChainStyle.fromName(style);
                                                        }
                                                        if (!firstStyle.equals("")) {
                                                            flow.firstVerticalStyle = ChainStyle.fromName(firstStyle);
                                                        }
                                                        if (!lastStyle.equals("")) {
                                                            flow.lastVerticalStyle = ChainStyle.fromName(lastStyle);
                                                        }
                                                        break;
                                                    }
                                                case "padding":
                                                    {
                                                        // Same padding rules as for grids: [s, t] mirrors to
                                                        // end and bottom, [s, t, e] leaves bottom at its
                                                        // preset 0, and a single value fills all four sides.
                                                        ParsedElement paddingElement = widgetObject.get(attribute);
                                                        ParsedContainer paddingArray;
                                                        float top;
                                                        float bottom;
                                                        float end;
                                                        float start;
                                                        if (paddingElement instanceof ParsedArray && (paddingArray = (ParsedArray) paddingElement).elements.size() > 1) {
                                                            start = paddingArray.getFloatAt(0);
                                                            top = paddingArray.getFloatAt(1);
                                                            if (paddingArray.elements.size() > 2) {
                                                                end = paddingArray.getFloatAt(2);
                                                                bottom = 0.0F;
                                                                try {
                                                                    bottom = ((ParsedArray) paddingElement).getFloatAt(3);
                                                                } catch (ArrayIndexOutOfBoundsException e) {}
                                                            } else {
                                                                bottom = top;
                                                                end = start;
                                                            }
                                                        } else {
                                                            start = paddingElement.getInt();
                                                            end = start;
                                                            top = end;
                                                            bottom = top;
                                                        }
                                                        flow.paddingStart = Math.round(state.converter.convert(start));
                                                        flow.paddingTop = Math.round(state.converter.convert(top));
                                                        flow.paddingEnd = Math.round(state.converter.convert(end));
                                                        flow.paddingBottom = Math.round(state.converter.convert(bottom));
                                                        break;
                                                    }
                                                case "vFlowBias":
                                                    {
                                                        // Same rules as hFlowBias, applied to the vertical
                                                        // bias fields.
                                                        ParsedElement biasElement = widgetObject.get(attribute);
                                                        ParsedContainer biasArray;
                                                        Float bias;
                                                        Float lastBias;
                                                        Float firstBias;
                                                        if (biasElement instanceof ParsedArray && (biasArray = (ParsedArray) biasElement).elements.size() > 1) {
                                                            firstBias = biasArray.getNumberAt(0);
                                                            bias = biasArray.getNumberAt(1);
                                                            if (biasArray.elements.size() > 2) {
                                                                lastBias = biasArray.getNumberAt(2);
                                                            } else {
                                                                lastBias = defaultBias;
                                                            }
                                                        } else {
                                                            bias = biasElement.getFloat();
                                                            firstBias = defaultBias;
                                                            lastBias = firstBias;
                                                        }
                                                        try {
                                                            flow.verticalBias = bias;
                                                            if (firstBias.floatValue() != 0.5F) {
                                                                flow.firstVerticalBias = firstBias;
                                                            }
                                                            if (lastBias.floatValue() != 0.5F) {
                                                                flow.lastVerticalBias = lastBias;
                                                            }
                                                            break;
                                                        } catch (NumberFormatException e) {
                                                            break;
                                                        }
                                                    }
                                                case "contains":
                                                    {
                                                        // Flow members follow the chain rules with fewer
                                                        // layouts: 2 is [id, weight], 3 is [id, weight,
                                                        // margin] used on both sides, 4 is [id, weight, pre,
                                                        // post]; any other length, 6 included, adds only the
                                                        // id. The weight and margin maps are created on
                                                        // first use and keyed by id.
                                                        ParsedElement containsElement = widgetObject.get(attribute);
                                                        if (containsElement instanceof ParsedArray) {
                                                            ParsedContainer containsArray = (ParsedArray) containsElement;
                                                            if (containsArray.elements.size() >= 1) {
                                                                for (int i4 = 0; i4 < containsArray.elements.size(); i4++) {
                                                                    ParsedElement item = containsArray.getAt(i4);
                                                                    if (item instanceof ParsedArray) {
                                                                        ParsedContainer itemArray = (ParsedArray) item;
                                                                        if (itemArray.elements.size() > 0) {
                                                                            String id = itemArray.getAt(0).content();
                                                                            int itemSize = itemArray.elements.size();
                                                                            float preMargin;
                                                                            float weight;
                                                                            float postMargin;
                                                                            if (itemSize != 2) {
                                                                                if (itemSize != 3) {
                                                                                    if (itemSize != 4) {
                                                                                        preMargin = Float.NaN;
                                                                                        weight = Float.NaN;
                                                                                        postMargin = Float.NaN;
                                                                                    } else {
                                                                                        weight = itemArray.getNumberAt(1);
                                                                                        float rawPreMargin = itemArray.getNumberAt(2);
                                                                                        preMargin = state.converter.convert(rawPreMargin);
                                                                                        float rawPostMargin = itemArray.getNumberAt(3);
                                                                                        postMargin = state.converter.convert(rawPostMargin);
                                                                                    }
                                                                                } else {
                                                                                    weight = itemArray.getNumberAt(1);
                                                                                    float rawMargin = itemArray.getNumberAt(2);
                                                                                    preMargin = state.converter.convert(rawMargin);
                                                                                    postMargin = preMargin;
                                                                                }
                                                                            } else {
                                                                                weight = itemArray.getNumberAt(1);
                                                                                preMargin = Float.NaN;
                                                                                postMargin = preMargin;
                                                                            }
                                                                            flow.add(id);
                                                                            if (!Float.isNaN(weight)) {
                                                                                HashMap weights = flow.weights;
                                                                                if (weights == null) {
                                                                                    weights = new HashMap<>();
                                                                                    flow.weights = weights;
                                                                                }
                                                                                weights.put(id, weight);
                                                                            }
                                                                            if (!Float.isNaN(preMargin)) {
                                                                                HashMap preMargins = flow.preMargins;
                                                                                if (preMargins == null) {
                                                                                    preMargins = new HashMap<>();
                                                                                    flow.preMargins = preMargins;
                                                                                }
                                                                                preMargins.put(id, preMargin);
                                                                            }
                                                                            if (!Float.isNaN(postMargin)) {
                                                                                HashMap postMargins = flow.postMargins;
                                                                                if (postMargins == null) {
                                                                                    postMargins = new HashMap<>();
                                                                                    flow.postMargins = postMargins;
                                                                                }
                                                                                postMargins.put(id, postMargin);
                                                                            }
                                                                        }
                                                                    } else {
                                                                        flow.add(item.content());
                                                                    }
                                                                }
                                                                break;
                                                            }
                                                        }
                                                        // An empty or non-array contains prints a message,
                                                        // and break flowLoop ends the attribute loop, so
                                                        // later attributes of this flow are skipped.
                                                        System.err.println(StringPairs.builderOf(key, " contains should be an array \"")
                                                                .append(containsElement.content()).append("\"").toString());
                                                        break flowLoop;
                                                    }
                                                case "maxElement":
                                                    // maxElement and both flow gaps are read with getInt
                                                    // and stored without state.converter, unlike grid
                                                    // gaps.
                                                    flow.maxElementsWrap = widgetObject.get(attribute).getInt();
                                                    break;
                                                case "hGap":
                                                    flow.horizontalGap = widgetObject.get(attribute).getInt();
                                                    break;
                                                case "type":
                                                    // The type attribute itself is visited here: "hFlow"
                                                    // sets orientation 0 and the only other value
                                                    // reaching this case, "vFlow", sets 1.
                                                    if (widgetObject.get(attribute).content().equals("hFlow")) {
                                                        flow.orientation = 0;
                                                        break;
                                                    }
                                                    flow.orientation = 1;
                                                    break;
                                                case "vGap":
                                                    flow.verticalGap = widgetObject.get(attribute).getInt();
                                                    break;
                                                case "wrap":
                                                    {
                                                        String wrap = widgetObject.get(attribute).content();
                                                        // Wrap names are looked up in WrapModes.byName; an
                                                        // unknown name stores -1.
                                                        HashMap wrapModes = WrapModes.byName;
                                                        flow.wrapMode = wrapModes.containsKey(wrap) ? ((Integer) wrapModes.get(wrap)).intValue()
                                                                : -1;
                                                        break;
                                                    }
                                                default:
                                                    LayoutParser.parseAttribute(widgetObject, state.constraints(key), variables, state, attribute);
                                                    break;
                                            }
                                        }
                                        break;
                                    }
                                case "hGuideline":
                                    // No break here: hGuideline falls into the default's break,
                                    // since guidelines need nothing more.
                                    LayoutParser.parseGuideline(0, state, key, widgetObject);
                                default:
                                    break;
                            }
                            break;
                        }
                        // An object with no type attribute is a plain widget built under this id
                        // with the shared variables.
                        LayoutParser.parseWidget(state, variables, key, widgetObject);
                        break;
                    }
                    // A bare number at top level becomes an integer variable under its key, like a
                    // number inside Variables.
                    if (element instanceof ParsedNumber) {
                        int value = element.getInt();
                        variables.integers.put(key, value);
                    }
                    break;
            }
            // Resets the shared scan position so the next object's search for "type" starts at its
            // first attribute.
            typeIndex = 0;
        }
        // Returned only when every name has been handled without a ParsingException.
        return Unit.INSTANCE;
    }

    /**
     * Runs the job chosen by taskId. Log-text cases return the built String, side-effect cases
     * return Unit.INSTANCE, and case 2 and the default return their parse result.
     */
    @Override
    public final Object invoke() {
        // Every branch runs inside this try; any Throwable, checked or not, is rethrown unchanged
        // by sneakyThrow, which is how ParsingException from the layout parse and JSONException
        // from JSONObject.put leave a method that declares no exceptions.
        try {
            Unit unit = Unit.INSTANCE;
            Object third = this.third;
            Object second = this.second;
            Object first = this.first;
            switch (this.taskId) {
                case 0:
                    {
                        // Pattern shared by the log-text cases: the LogIntent's emojis are joined
                        // with no separator and followed by one space to form the prefix, and the
                        // finished message string is the task's result.
                        String prefix = String.join("", ((LogIntent) first).emojiList);
                        StringBuilder sb = new StringBuilder(prefix).append(' ');
                        // LogFormatter.format receives the arguments, their count 2, the pattern
                        // and the prefixed builder; the product type is given by its enum name.
                        return LogFormatter.format(new Object[]{(String) second, ((ProductType) third).name()}, 2,
                                "Querying Purchase with %s and type %s", sb);
                    }
                case 1:
                    {
                        String prefix = String.join("", ((LogIntent) first).emojiList);
                        StringBuilder sb = new StringBuilder(prefix).append(' ');
                        // The billing response is turned into text by
                        // SharedHelpers.billingResponseToString before being placed in the
                        // pattern.
                        String message = String.format("BillingWrapper purchases failed to update: %s",
                                Arrays.copyOf(new Object[]{SharedHelpers.billingResponseToString((BillingResponse) second)}, 1));
                        // An empty purchase list yields " No purchases received"; otherwise "
                        // Purchases:" is followed by every purchase turned to text by
                        // LogTransforms.PURCHASE_TO_STRING and joined with ", ". The limit of -1
                        // means joinToString never truncates.
                        List list = (List) third;
                        List purchases = null;
                        if (!list.isEmpty()) {
                            purchases = list;
                        }
                        return sb.append(message.concat(purchases != null
                                ? " Purchases:".concat(CollectionsKt.joinToString((Iterable) purchases, ", ", "", "", -1, "...", LogTransforms.PURCHASE_TO_STRING))
                                : " No purchases received")).toString();
                    }
                case 2:
                    // The slot casts for this task happen inside parseConstraintLayout, which
                    // returns Unit or throws ParsingException.
                    return parseConstraintLayout();
                case 3:
                    {
                        // Hands the callback and the third value to the executor as TaskRunnable
                        // task 24 and returns without waiting for it to run.
                        Executor executor = (Executor) first;
                        CredentialCallback callback = (CredentialCallback) second;
                        executor.execute(new TaskRunnable(24, callback, third));
                        return unit;
                    }
                case 4:
                    {
                        // Logs the sign-out failure as a warning, then delivers the same exception
                        // to the callback on the executor as FailureRunnable task 2.
                        Exception exception = (Exception) first;
                        Log.w("PlayServicesImpl", "During clear credential sign out failed with " + exception);
                        Executor executor = (Executor) second;
                        CredentialCallback callback = (CredentialCallback) third;
                        executor.execute(new FailureRunnable(2, callback, exception));
                        return unit;
                    }
                case 5:
                    {
                        // The message is written only when the configured level is VERBOSE or
                        // earlier in LogLevel's declared order. After that the request and event
                        // list go to EventsManager.enqueue as CallbackTask 25.
                        LogLevel logLevel = LogLevel.VERBOSE;
                        if (LogConfig.level.compareTo(logLevel) <= 0) {
                            Log.v("[Purchases] - " + logLevel.name(), "Legacy event flush: success.");
                        }
                        EventsManager manager = (EventsManager) first;
                        EventsRequest request = (EventsRequest) second;
                        List list = (List) third;
                        EventsManager.enqueue(manager, new CallbackTask(25, request, list));
                        return unit;
                    }
                case 6:
                    {
                        String prefix = String.join("", ((LogIntent) first).emojiList);
                        StringBuilder sb = new StringBuilder(prefix).append(' ');
                        // Builds the retry message from ApiRequest.describe(request, 2) and the
                        // fallback URL in third.
                        return LogFormatter.format(new Object[]{ApiRequest.describe((ApiRequest) second, 2), (URL) third}, 2,
                                "Retrying request %s using fallback URL %s", sb);
                    }
                case 7:
                    {
                        String prefix = String.join("", ((LogIntent) first).emojiList);
                        StringBuilder sb = new StringBuilder(prefix).append(' ');
                        // Uses the request's path and the next source's host from third.
                        return LogFormatter.format(new Object[]{(String) ((ApiRequest) second).path, ((ApiSource) third).host}, 2,
                                "Retrying request %s using next API source host %s", sb);
                    }
                case 8:
                    {
                        String prefix = String.join("", ((LogIntent) first).emojiList);
                        StringBuilder sb = new StringBuilder(prefix).append(' ');
                        // The current app user id comes from the IdentityManager in third and the
                        // new id from second, giving text such as "Logging in from a -> b".
                        return LogFormatter.format(new Object[]{((IdentityManager) third).getCurrentAppUserId(), (String) second}, 2,
                                "Logging in from %s -> %s", sb);
                    }
                case 9:
                    {
                        // Posts ActionTask 0 wrapping the mapper and listener to the queue;
                        // nothing runs inline.
                        HandlerQueue queue = (HandlerQueue) first;
                        Mapper mapper = (Mapper) second;
                        ResultListener listener = (ResultListener) third;
                        queue.post(new ActionTask(0, mapper, listener));
                        return unit;
                    }
                case 10:
                    {
                        // Same shape as case 9, posting ActionTask 4 with the callback and error
                        // listener.
                        HandlerQueue queue = (HandlerQueue) first;
                        ResultCallback callback = (ResultCallback) second;
                        ErrorListener listener = (ErrorListener) third;
                        queue.post(new ActionTask(4, callback, listener));
                        return unit;
                    }
                case 11:
                    {
                        String prefix = String.join("", ((LogIntent) first).emojiList);
                        StringBuilder sb = new StringBuilder(prefix).append(' ');
                        // Fills the pattern with the transaction's type from third and the hash
                        // text from second.
                        return LogFormatter.format(new Object[]{((StoreTransaction) third).type, (String) second}, 2,
                                "Purchase of type %s with hash %s", sb);
                    }
                case 12:
                    {
                        // The ph4 callback is optional; when it is null the task does nothing.
                        ph4 callback = (ph4) first;
                        if (callback != null) {
                            callback.invoke((StoreTransaction) second, (gh8) third);
                        }
                        return unit;
                    }
                // Target of the dispatch in case 14: first is the PurchaseCallback, second the
                // StoreTransaction and third the EventData.
                case 13:
                    ((PurchaseCallback) first).onResult((StoreTransaction) second, (EventData) third);
                    return unit;
                case 14:
                    {
                        // Records the event first, then looks up a callback by the transaction's
                        // first product id; the transaction must carry at least one product id, or
                        // get(0) throws.
                        EventSink eventSink = (EventSink) first;
                        EventRecorder recorder = eventSink.recorder;
                        EventData eventData = (EventData) second;
                        recorder.record(eventData);
                        StoreTransaction transaction = (StoreTransaction) third;
                        PurchaseCallback callback = eventSink.findCallback((String) transaction.productIds.get(0));
                        if (callback != null) {
                            // The callback runs later through eventSink.dispatch as a new
                            // TaskRunner with task 13, whose slot order matches the casts in case
                            // 13.
                            eventSink.dispatch(new TaskRunner(13, callback, transaction, eventData));
                        }
                        return unit;
                    }
                // Argument order differs from the slots: the EventData in third is passed first
                // and the String in second after it.
                case 15:
                    ((EventSink) first).tracker.track((EventData) third, (String) second);
                    return unit;
                case 16:
                    {
                        // Starts a product query for the id in second; the success callback,
                        // Callback3 task 16, and the error callback both carry the sink and
                        // request, and the result is not awaited here.
                        EventSink eventSink = (EventSink) first;
                        BillingService billing = eventSink.billing;
                        String productId = (String) second;
                        ProductRequest request = (ProductRequest) third;
                        billing.queryProducts(new Callback3(16, eventSink, request, productId), new ErrorCallback(eventSink, request, 1), productId);
                        return unit;
                    }
                case 17:
                    {
                        // Builds " <product> " followed by " - offering: <id>" when the offering
                        // context has an identifier, and formats it into "Purchase started -
                        // product: %s" with a single argument.
                        String prefix = String.join("", ((LogIntent) first).emojiList);
                        StringBuilder sb = new StringBuilder(prefix).append(' ');
                        StringBuilder append = new StringBuilder(" ").append((ProductInfo) second).append(' ');
                        String offeringIdentifier = ((OfferingContext) third).offeringIdentifier;
                        String offering = null;
                        if (offeringIdentifier != null) {
                            offering = " - offering: ".concat(offeringIdentifier);
                        }
                        return LogFormatter.format(new Object[]{append.append(offering).toString()}, 1, "Purchase started - product: %s",
                                sb);
                    }
                case 18:
                    {
                        String prefix = String.join("", ((LogIntent) first).emojiList);
                        StringBuilder sb = new StringBuilder(prefix).append(' ');
                        // Adds the simple class name of the unrecognised value after the key, for
                        // example "Unknown preference type for key theme: Float".
                        StringBuilder append = new StringBuilder("Unknown preference type for key ")
                                .append((String) second).append(": ");
                        String typeName = null;
                        if (third != null) {
                            typeName = third.getClass().getSimpleName();
                        }
                        return sb.append(append.append(typeName).toString()).toString();
                    }
                case 19:
                    {
                        // Fakes a successful purchase for the test store: after an optional debug
                        // message it builds a StoreTransaction for the product in second and
                        // reports it to the billing's purchases listener.
                        LogLevel logLevel = LogLevel.DEBUG;
                        if (LogConfig.level.compareTo(logLevel) <= 0) {
                            LogWriter.log(logLevel, new StringBuilder("[Purchases] - "),
                                    "[Test store] Performing test purchase. This purchase won't appear in production.");
                        }
                        BillingService billing = (TestStoreBilling) first;
                        StoreProduct product = (StoreProduct) second;
                        String productId = product.productId;
                        OfferingContext offeringContext = (OfferingContext) third;
                        long time = new Date().getTime();
                        // The token joins the current epoch milliseconds and a random UUID as
                        // test_<millis>_<uuid>; it serves as both order id and purchase token, and
                        // the same time value is the purchase time.
                        String token = "test_" + time + "_" + UUID.randomUUID();
                        List productIds = CollectionsKt.listOf(productId);
                        ProductType productType = product.getType();
                        PurchaseState purchaseState = PurchaseState.PURCHASED;
                        // Only subscription products are marked auto-renewing; every other type
                        // gets false.
                        Boolean autoRenewing = product.getType() == ProductType.SUBS;
                        // Minimal JSON body for the transaction; purchaseState is written as the
                        // ordinal of PURCHASED. put can throw JSONException, which escapes through
                        // the outer catch.
                        JSONObject json = new JSONObject();
                        json.put("orderId", token);
                        json.put("productId", productId);
                        json.put("purchaseTime", time);
                        json.put("purchaseToken", token);
                        json.put("purchaseState", purchaseState.ordinal());
                        PurchaseTypeEnum purchaseType = PurchaseTypeEnum.GOOGLE_PURCHASE;
                        // The default option is read twice: once for the option id, and once for a
                        // one-entry map from product id to option id. Without a default option, or
                        // with a null id, optionId is null and the map is EmptyMapValue.INSTANCE.
                        SectionLayout option = product.getDefaultOption();
                        String optionId = null;
                        if (option != null) {
                            optionId = option.getId();
                        }
                        SectionLayout defaultOption = product.getDefaultOption();
                        String id;
                        Map optionIds;
                        if (defaultOption != null && (id = defaultOption.getId()) != null) {
                            optionIds = Collections.singletonMap(productId, id);
                        } else {
                            optionIds = EmptyMapValue.INSTANCE;
                        }
                        StoreTransaction storeTransaction = new StoreTransaction(token, productIds, productType, time, token, purchaseState, autoRenewing, null, json, offeringContext, null, purchaseType, null, optionId, optionIds,
                                null);
                        // With no listener registered, the built transaction is dropped and the
                        // task still returns Unit.
                        PurchasesListener listener = billing.getPurchasesListener();
                        if (listener != null) {
                            listener.onPurchasesUpdated(CollectionsKt.listOf(storeTransaction));
                        }
                        return unit;
                    }
                case 20:
                    {
                        // The attribute count and the user id fill the header, and the values,
                        // joined with newlines, are appended directly after it, so the first value
                        // shares the header's line. An empty map gives the header alone, such as
                        // "Found 0 unsynced attributes for App User ID: u1".
                        String prefix = String.join("", ((LogIntent) first).emojiList);
                        StringBuilder sb = new StringBuilder(prefix).append(' ');
                        Object[] args = new Object[2];
                        LinkedHashMap attributes = (LinkedHashMap) third;
                        args[0] = attributes.size();
                        args[1] = (String) second;
                        return sb.append(String.format("Found %d unsynced attributes for App User ID: %s",
                                Arrays.copyOf(args, 2))
                                .concat(!attributes.isEmpty() ? CollectionsKt.joinToString((Iterable) attributes.values(), "\n", "", "", -1, "...", null)
                                : "")).toString();
                    }
                // Reads the key in second from the PreferenceStore held in the first field of the
                // TaggedHolder2 in third, and passes the read value to the ValueCallback in first.
                case 21:
                    ((ValueCallback) first).invoke(((PreferenceStore) ((TaggedHolder2) third).first).read((String) second));
                    return unit;
                case 22:
                    {
                        // Unlike case 20, the joined values are always appended; an empty map
                        // simply adds nothing after the header.
                        String prefix = String.join("", ((LogIntent) first).emojiList);
                        return new StringBuilder(prefix).append(' ')
                                .append(String.format("Marking the following attributes as synced for App User ID: %s",
                                Arrays.copyOf(new Object[]{(String) second}, 1))
                                .concat(CollectionsKt.joinToString((Iterable) ((Map) third).values(), "\n", "", "", -1, "...", null)))
                                .toString();
                    }
                case 23:
                    {
                        // The gh8 value in third is formatted with %s next to the user id from
                        // second.
                        String prefix = String.join("", ((LogIntent) first).emojiList);
                        StringBuilder sb = new StringBuilder(prefix).append(' ');
                        return LogFormatter.format(new Object[]{(String) second, (gh8) third}, 2,
                                "Error when syncing subscriber attributes. App User ID: %s, Error: %s", sb);
                    }
                case 24:
                    // Only second and third are used: the String and byte array go to
                    // PayloadFactory.create, whose result is returned, and first is ignored.
                    return PayloadFactory.create((String) second, (byte[]) third);
                case 25:
                    {
                        // The view and ty are forwarded to baVar.b.a only when baVar.f is false;
                        // otherwise the task does nothing.
                        ads_mobile_sdk.ba baVar = (ads_mobile_sdk.ba) first;
                        View view = (View) second;
                        ads_mobile_sdk.ty0 ty = (ads_mobile_sdk.ty0) third;
                        if (!baVar.f) {
                            baVar.b.a(view, ty);
                        }
                        return unit;
                    }
                case 26:
                    {
                        ads_mobile_sdk.is1 is1 = (ads_mobile_sdk.is1) first;
                        View view = (View) second;
                        ads_mobile_sdk.ty0 ty = (ads_mobile_sdk.ty0) third;
                        // Applies case 25's check to every value of is1.e in the map's iteration
                        // order, then always calls is1.f.a with the same view and ty.
                        for (ads_mobile_sdk.ba baVar : (Collection<ads_mobile_sdk.ba>) is1.e.values()) {
                            if (baVar.f) {
                                continue;
                            }
                            baVar.b.a(view, ty);
                        }
                        is1.f.a(view, ty);
                        return unit;
                    }
                default:
                    {
                        // Parses an ad response from the payload in first, using the ey0 value in
                        // second and the PendingRequest in third. The work runs under a trace
                        // opened from cy3.a that is closed on both the normal and the failure
                        // path.
                        NativeMessagePayload payload = (NativeMessagePayload) first;
                        ads_mobile_sdk.ey0 context = (ads_mobile_sdk.ey0) second;
                        PendingRequest request = (PendingRequest) third;
                        ads_mobile_sdk.mx3 trace = ads_mobile_sdk.cy3.a(ads_mobile_sdk.s21.CUI_NAME_ADREQUEST_PARSERESPONSE,
                                EmptyTags.INSTANCE, true);
                        ads_mobile_sdk.qh3 result;
                        try {
                            // Only the first element of "responses" is used; with an empty batch,
                            // response is null, no ad configs are read and CommonConfigParser
                            // receives null.
                            NativeMessageBatch responses = payload.getBatch("responses");
                            NativeMessagePayload response;
                            if (!responses.items.isEmpty()) {
                                response = ((NativeMessageWrapper) responses.items.get(0)).asPayload();
                            } else {
                                response = null;
                            }
                            ads_mobile_sdk.su1 configParser = ads_mobile_sdk.su1.a;
                            NativeMessageBatch adConfigs;
                            if (response != null) {
                                adConfigs = response.getBatch("ad_configs");
                            } else {
                                adConfigs = null;
                            }
                            ArrayList configs = new ArrayList<>();
                            if (adConfigs != null) {
                                ArrayList items = adConfigs.items;
                                int size = items.size();
                                int index = 0;
                                int position = 0;
                                while (position < size) {
                                    Object item = items.get(position);
                                    position++;
                                    // index counts items for AdConfigParser. The negative check
                                    // fires only if the count wraps past Integer.MAX_VALUE;
                                    // throwIndexOverflow then throws, so the throw null after it
                                    // is never reached.
                                    int nextIndex = index + 1;
                                    if (index < 0) {
                                        CollectionsKt.throwIndexOverflow();
                                        throw null;
                                    }
                                    NativeMessageWrapper wrapper = (NativeMessageWrapper) item;
                                    List configList = ads_mobile_sdk.l2.J0;
                                    // Each config is parsed with its position in the batch and the
                                    // request. A null result is dropped, but the next config still
                                    // gets the following index, so indexes track batch positions
                                    // rather than positions in configs.
                                    ads_mobile_sdk.l2 config = AdConfigParser.parse(wrapper.asPayload(), index, request);
                                    if (config != null) {
                                        configs.add(config);
                                    }
                                    index = nextIndex;
                                }
                            }
                            // The common block comes from the first response, or null when there
                            // was none, and is parsed with the ey0 context.
                            ads_mobile_sdk.uz common = CommonConfigParser.parse(response != null ? response.getPayload("common") : null, context);
                            ads_mobile_sdk.su1 actionParser = ads_mobile_sdk.su1.a;
                            // Actions are read from the top-level payload, not from the first
                            // response; a missing "actions" key leaves the action list empty.
                            NativeMessageWrapper actionsWrapper = payload.getWrapper("actions");
                            NativeMessageBatch actionsBatch;
                            if (actionsWrapper != null) {
                                actionsBatch = actionsWrapper.asBatch();
                            } else {
                                actionsBatch = null;
                            }
                            ArrayList actions = new ArrayList<>();
                            if (actionsBatch != null) {
                                ArrayList items = actionsBatch.items;
                                int size = items.size();
                                int position = 0;
                                int index = 0;
                                while (position < size) {
                                    Object item = items.get(position);
                                    position++;
                                    int nextIndex = index + 1;
                                    if (index < 0) {
                                        CollectionsKt.throwIndexOverflow();
                                        throw null;
                                    }
                                    NativeMessageWrapper wrapper = (NativeMessageWrapper) item;
                                    NativeMessagePayload actionPayload = wrapper.asPayload();
                                    ads_mobile_sdk.oh3 action;
                                    // Each action needs a name read through su1.a and takes an
                                    // optional info payload; the pair becomes one oh3.
                                    try {
                                        String name = ads_mobile_sdk.su1.a(actionPayload, "name");
                                        NativeMessageWrapper infoWrapper = actionPayload.getWrapper("info");
                                        NativeMessagePayload info = infoWrapper != null ? infoWrapper.asPayload() : null;
                                        action = new ads_mobile_sdk.oh3(info, name);
                                    } catch (Exception e) {
                                        // A failing action is not fatal: its message, or the
                                        // exception's class name when the message is null, is
                                        // added to the errors list from
                                        // FloatHashUtils.diagnosticsFor, and the action is left
                                        // out.
                                        ArrayList errors = FloatHashUtils.diagnosticsFor(e).errors;
                                        String message = e.getMessage();
                                        if (message == null) {
                                            message = e.getClass().getName();
                                        }
                                        errors.add(message);
                                        action = null;
                                    }
                                    if (action != null) {
                                        actions.add(action);
                                    }
                                    index = nextIndex;
                                }
                            }
                            // The three parsed parts form the result, returned once the trace is
                            // closed; a throwable before this point takes the failure path
                            // instead.
                            result = new ads_mobile_sdk.qh3(configs, common, actions);
                        } catch (Throwable th) {
                            try {
                                // Every failure is first passed to trace.b. ThrowableProvider
                                // instances are rethrown as they are, and every throwable other
                                // than a cancellation is also passed to trace.a before the
                                // wrapping below.
                                trace.b(th);
                                if (th instanceof ThrowableProvider) {
                                    throw th;
                                }
                                if (!(th instanceof TimeoutCancellationException) && !(th instanceof CancellationException)) {
                                    trace.a(th);
                                }
                                // TimeoutCancellationException is itself a CancellationException
                                // in kotlinx.coroutines, so it must be tested first to get the j31
                                // wrapper rather than w01. w11 is rethrown unwrapped and anything
                                // else is wrapped in b11.
                                if (th instanceof TimeoutCancellationException) {
                                    throw new ads_mobile_sdk.j31((TimeoutCancellationException) th);
                                }
                                if (th instanceof CancellationException) {
                                    throw new ads_mobile_sdk.w01((CancellationException) th);
                                }
                                if (th instanceof ads_mobile_sdk.w11) {
                                    throw th;
                                }
                                throw new ads_mobile_sdk.b11(th);
                            } catch (Throwable rethrown) {
                                // Whatever the mapping produced is rethrown after
                                // CloseHelpers.closeFinally receives the trace and that throwable,
                                // so the trace is closed on the failure path too.
                                try {
                                    throw rethrown;
                                } finally {
                                    CloseHelpers.closeFinally(trace, rethrown);
                                }
                            }
                        }
                        // Success path: the trace is closed here, since the catch above only
                        // closes it when something was thrown.
                        trace.close();
                        return result;
                    }
            }
        } catch (Throwable thrown) {
            // sneakyThrow is declared to return RuntimeException so this line can use throw,
            // although it never returns normally.
            throw sneakyThrow(thrown);
        }
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure removes the cast to T at run time, and at the call site T is inferred as
        // RuntimeException, so the compiler accepts rethrowing a checked exception with no throws
        // clause; the same object is thrown, not wrapped.
        throw (T) thrown;
    }
}
