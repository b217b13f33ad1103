/*
 * Stand-in for the Dart side of the Flutter app (no Dart engine runs here). It reads method calls
 * from a plain text file, one a line: the channel name, the method, and optionally the arguments
 * as JSON (blank lines and lines starting with # are skipped). Each call goes to the channel the
 * app registered under that name, and its answer is printed: the success value, the error code,
 * message and details, or notImplemented. On an event channel the methods "listen" and "cancel"
 * start and stop listening, and each event is printed. Calls the app sends back to the Dart side
 * (invokeMethod) are printed and answered with null. After each call the host's idle action runs,
 * so that answers posted to the main thread arrive before the next line.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public final class DartDriver implements MethodChannelHolder.DartReceiver {
    public final PrintStream out;

    public DartDriver(PrintStream out) {
        this.out = out;
    }

    /** Becomes the Dart side of every channel; call before the activity starts. */
    public void install() {
        MethodChannelHolder.dartSide = this;
    }

    @Override
    public void onCall(String channel, String method, Object arguments, MethodResult result) {
        out.println("<< " + channel + " " + method + " " + show(arguments));
        result.success(null);
    }

    /** Sends every call of the file, running idle after each. */
    public void run(BufferedReader calls, Runnable idle) throws IOException {
        String line;
        while ((line = calls.readLine()) != null) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            String[] parts = line.split("\\s+", 3);
            String channelName = parts[0];
            String method = parts.length > 1 ? parts[1] : "";
            out.println(">> " + line);
            MethodChannelHolder channel = MethodChannelHolder.find(channelName);
            if (channel == null) {
                out.println("   no channel " + channelName);
                continue;
            }
            Object arguments;
            try {
                arguments = parts.length > 2 ? toJava(new JSONTokener(parts[2]).nextValue()) : null;
            } catch (JSONException e) {
                out.println("   bad arguments: " + e.getMessage());
                continue;
            }
            if (channel.mode == 0) {
                if (method.equals("cancel")) {
                    channel.cancelListen();
                } else {
                    channel.listen(new EventPrinter(channelName));
                }
            } else {
                channel.dispatch(new MultiPurposeHolder(0, method, arguments), new AnswerPrinter());
            }
            idle.run();
        }
    }

    /** JSON objects and arrays become maps and lists, as the standard codec delivers them. */
    public static Object toJava(Object json) throws JSONException {
        if (json instanceof JSONObject) {
            JSONObject object = (JSONObject) json;
            Map<String, Object> map = new LinkedHashMap<>();
            Iterator<String> keys = object.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                map.put(key, toJava(object.get(key)));
            }
            return map;
        }
        if (json instanceof JSONArray) {
            JSONArray array = (JSONArray) json;
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                list.add(toJava(array.get(i)));
            }
            return list;
        }
        return json == JSONObject.NULL ? null : json;
    }

    static String show(Object value) {
        if (value == null) {
            return "null";
        }
        Object wrapped = JSONObject.wrap(value);
        return wrapped instanceof String ? JSONObject.quote((String) wrapped) : String.valueOf(wrapped);
    }

    private final class AnswerPrinter implements MethodResult {
        @Override
        public void success(Object result) {
            out.println("   success " + show(result));
        }

        @Override
        public void error(String errorCode, String errorMessage, Object errorDetails) {
            // A stack trace in the details is cut to its first line.
            String details = show(errorDetails);
            int end = details.indexOf("\\n");
            out.println("   error " + errorCode + " " + show(errorMessage) + " " + (end < 0 ? details : details.substring(0, end) + "...\""));
        }

        @Override
        public void notImplemented() {
            out.println("   notImplemented");
        }
    }

    private final class EventPrinter implements CallbackSlot {
        private final String channel;

        EventPrinter(String channel) {
            this.channel = channel;
        }

        @Override
        public void success(Object event) {
            out.println("<< " + channel + " event " + show(event));
        }

        @Override
        public void runCallback(String errorCode, String errorMessage, Object errorDetails) {
            out.println("<< " + channel + " error " + errorCode + " " + show(errorMessage) + " " + show(errorDetails));
        }

        @Override
        public void endOfStream() {
            out.println("<< " + channel + " end of stream");
        }
    }
}
