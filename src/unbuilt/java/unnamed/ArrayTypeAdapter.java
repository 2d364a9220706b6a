package unnamed;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.List;

/**
 * Adapt an array of objects or primitives.
 */
public final class ArrayTypeAdapter extends JsonAdapter {

    /** The JSON adapter for the component type (object within the array). */
    public final ElementTypeAdapter elementAdapter;

    /** The type of the component (object within the array). */
    public final Class componentType;

    /** The type factory for arrays. */
    public static final ArrayAdapterFactory FACTORY = new ArrayAdapterFactory();

    /** Initialize the adapter. */
    public ArrayTypeAdapter(Gson gson, JsonAdapter componentAdapter, Class componentType) {
        // Wraps the component adapter with the component type, so each element is written through
        // one shared element adapter.
        this.elementAdapter = new ElementTypeAdapter(gson, componentAdapter, componentType);
        this.componentType = componentType;
    }//constructor()


    //<editor-fold defaultstate="collapsed" desc="Read/Write implementation">

    @Override
    public final void write(JsonWriter out, Object value) {
        // A null array is written as JSON null, not as an empty array.
        if (value == null) {
            out.nullValue();
            return;
        }

        out.beginArray();

        // Write each element.
        int arrayLength = Array.getLength(value);
        // A zero-length array writes "[]".
        for (int i = 0; i < arrayLength; ++i) {
            Object element = Array.get(value, i);
            elementAdapter.write(out, element);
        }

        out.endArray();
    }//write()

    @Override
    public final Object read(JsonReader in) {
        int token = in.peek();
        // Token 9 marks a null value.
        if (token == 9) {
            in.nextNull();
            return null;
        }

        // Accumulate the elements.
        List list = new ArrayList();
        in.beginArray();
        while (in.hasNext()) {
            // Elements are read through the wrapped delegate, while write() goes through
            // elementAdapter itself.
            Object element = elementAdapter.delegate.read(in);
            list.add(element);
        }//while
        in.endArray();

        int size = list.size();
        Class objType = componentType;

        // A primitive array cannot be cast to Object[], so only reference types use toArray.
        // Primitives are set one by one, and Array.set unboxes each element; a null element there
        // throws IllegalArgumentException.
        if (!objType.isPrimitive()) {
            // Convert to array of correct component type.
            return list.toArray((Object[]) Array.newInstance(objType, size));
        } else{
            Object array = Array.newInstance(objType, size);
            for (int i = 0; i < size; ++i){
                Array.set(array, i, list.get(i));
            }
            return array;
        }
    }//read()

    //</editor-fold>

}//class ArrayTypeAdapter
