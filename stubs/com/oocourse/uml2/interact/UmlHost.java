// Stand-in for the com.oocourse.uml2 framework, which no registry serves.
package com.oocourse.uml2.interact;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.oocourse.uml2.interact.exceptions.user.UserException;
import com.oocourse.uml2.interact.format.UserApi;
import com.oocourse.uml2.models.common.ElementType;
import com.oocourse.uml2.models.common.NamedType;
import com.oocourse.uml2.models.common.ReferenceType;
import com.oocourse.uml2.models.common.ValueType;
import com.oocourse.uml2.models.elements.UmlElement;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.PrintStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

/**
 * The host's part: reads the model, one JSON element a line up to the first empty line, then
 * answers each following line "queryName arg ..." by calling that UserApi method.
 */
public final class UmlHost {
    private static final Gson GSON = new GsonBuilder().registerTypeAdapter(ValueType.class,
            (JsonDeserializer<ValueType>) (json, type, context) -> context.deserialize(json,
                    json.getAsJsonObject().has("referenceId") ? ReferenceType.class
                            : NamedType.class)).create();

    private UmlHost() {
    }

    public static UmlElement[] readModel(BufferedReader in) throws IOException {
        List<UmlElement> elements = new ArrayList<>();
        String line;
        while ((line = in.readLine()) != null && !line.trim().isEmpty()) {
            JsonObject object = JsonParser.parseString(line).getAsJsonObject();
            ElementType kind = ElementType.valueOf(object.get("elementType").getAsString());
            elements.add(GSON.fromJson(object, elementClass(kind)));
        }
        return elements.toArray(new UmlElement[0]);
    }

    public static void answerQueries(UserApi api, BufferedReader in, PrintStream out)
            throws IOException {
        String line;
        while ((line = in.readLine()) != null) {
            if (!line.trim().isEmpty()) {
                String[] words = line.trim().split("\\s+");
                out.println(answer(api, words[0], Arrays.copyOfRange(words, 1, words.length)));
            }
        }
    }

    private static String answer(UserApi api, String query, Object[] args) {
        for (Method method : UserApi.class.getMethods()) {
            if (method.getName().equals(query) && method.getParameterCount() == args.length) {
                try {
                    return format(method.invoke(api, args));
                } catch (InvocationTargetException e) {
                    if (e.getCause() instanceof UserException) {
                        return e.getCause().getMessage();
                    }
                    throw new IllegalStateException(e.getCause());
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        throw new IllegalArgumentException("no query " + query + " with " + args.length
                + " arguments");
    }

    private static String format(Object result) {
        if (result instanceof UmlElement) {
            return ((UmlElement) result).getName();
        }
        if (result instanceof Map) {
            return new TreeMap<Object, Object>((Map<?, ?>) result).toString();
        }
        return String.valueOf(result);
    }

    /**
     * UML_FINAL_STATE is read as UmlFinalState, and so on for every kind.
     */
    private static Class<? extends UmlElement> elementClass(ElementType kind) {
        StringBuilder name = new StringBuilder(UmlElement.class.getPackage().getName() + ".Uml");
        for (String word : kind.name().substring("UML_".length()).split("_")) {
            name.append(word.charAt(0)).append(word.substring(1).toLowerCase(Locale.ROOT));
        }
        try {
            return Class.forName(name.toString()).asSubclass(UmlElement.class);
        } catch (java.lang.ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
