/*
 * Stand-in for the Dart side of the Flutter app (no Dart engine runs here). It reads method calls
 * from a plain text file, one a line: the channel name, the method, and optionally the arguments
 * as JSON (blank lines and lines starting with # are skipped). Each call goes to the channel the
 * app registered under that name, and its answer is printed: the success value, the error code,
 * message and details, or notImplemented. On an event channel the methods "listen" and "cancel"
 * start and stop listening, and each event is printed. Calls the app sends back to the Dart side
 * (invokeMethod) are printed and answered with null. In a line, $cache stands for the app's cache
 * folder, $today and $tomorrow for the local midnights that start and end today (milliseconds)
 * and $answer for the last answer ($answer.PATH for a field or index in it, as $answer.0.id); a
 * string "0x..." is a byte array (the codec's Uint8List),
 * "0xAB*N" the bytes AB N times. "write PATH TEXT" writes a file, as the Dart
 * side does; any other line whose first word names no channel is the host's (PhoneHost). After
 * each line about a second passes on the host, so that delayed work and answers arrive.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public final class DartDriver implements MethodChannelHolder.DartReceiver {
    public final PrintStream out;
    /** The last success answer, for $answer. */
    public Object answer;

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

    /** Sends every call of the file and plays its host lines on host, letting time pass after each. */
    public void run(BufferedReader calls, PhoneHost host) throws IOException {
        String line;
        while ((line = calls.readLine()) != null) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            out.println(">> " + line);
            Calendar day = Calendar.getInstance();
            day.set(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
            day.set(Calendar.MILLISECOND, 0);
            line = line.replace("$cache", host.app.getCacheDir().getPath()).replace("$today", String.valueOf(day.getTimeInMillis()));
            day.add(Calendar.DAY_OF_MONTH, 1);
            line = line.replace("$tomorrow", String.valueOf(day.getTimeInMillis()));
            String[] parts = line.split("\\s+", 3);
            String channelName = parts[0];
            String method = parts.length > 1 ? parts[1] : "";
            if (!channelName.contains("/")) {
                if (channelName.equals("write")) {
                    File file = new File(method);
                    file.getParentFile().mkdirs();
                    Files.write(file.toPath(), (parts.length > 2 ? parts[2] : "").getBytes(StandardCharsets.UTF_8));
                } else if (!host.perform(line.split("\\s+"))) {
                    out.println("   unknown line");
                }
                host.settle(1000);
                continue;
            }
            MethodChannelHolder channel = MethodChannelHolder.find(channelName);
            if (channel == null) {
                out.println("   no channel " + channelName);
                continue;
            }
            Object arguments;
            try {
                arguments = parts.length > 2 ? toJava(new JSONTokener(withAnswer(parts[2])).nextValue()) : null;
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
            host.settle(1000);
        }
    }

    /** The text with each $answer or $answer.PATH (keys of maps, indexes of lists) put in. */
    String withAnswer(String text) {
        Matcher found = Pattern.compile("\\$answer((?:\\.[\\w-]+)*)").matcher(text);
        StringBuffer put = new StringBuffer();
        while (found.find()) {
            Object value = answer;
            for (String step : found.group(1).split("\\.")) {
                if (step.isEmpty()) {
                    continue;
                } else if (value instanceof Map) {
                    value = ((Map<?, ?>) value).get(step);
                } else if (value instanceof List && step.matches("\\d{1,9}")) {
                    int index = Integer.parseInt(step);
                    value = index < ((List<?>) value).size() ? ((List<?>) value).get(index) : null;
                } else {
                    value = null;
                }
            }
            found.appendReplacement(put, Matcher.quoteReplacement(String.valueOf(value)));
        }
        return found.appendTail(put).toString();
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
        if (json instanceof String && ((String) json).matches("0x([0-9a-fA-F]{2})+(\\*[0-9]+)?")) {
            String[] repeat = ((String) json).substring(2).split("\\*");
            byte[] unit = new byte[repeat[0].length() / 2];
            for (int i = 0; i < unit.length; i++) {
                unit[i] = (byte) Integer.parseInt(repeat[0].substring(2 * i, 2 * i + 2), 16);
            }
            int times = repeat.length > 1 ? Integer.parseInt(repeat[1]) : 1;
            byte[] bytes = new byte[unit.length * times];
            for (int i = 0; i < times; i++) {
                System.arraycopy(unit, 0, bytes, i * unit.length, unit.length);
            }
            return bytes;
        }
        return json == JSONObject.NULL ? null : json;
    }

    static String show(Object value) {
        if (value == null) {
            return "null";
        }
        if (value instanceof byte[]) {
            byte[] bytes = (byte[]) value;
            StringBuilder hex = new StringBuilder("0x");
            for (int i = 0; i < Math.min(bytes.length, 16); i++) {
                hex.append(String.format("%02x", bytes[i]));
            }
            return bytes.length > 16 ? hex + "... (" + bytes.length + " bytes)" : hex.toString();
        }
        Object wrapped = JSONObject.wrap(value);
        return wrapped instanceof String ? JSONObject.quote((String) wrapped) : String.valueOf(wrapped);
    }

    private final class AnswerPrinter implements MethodResult {
        @Override
        public void success(Object result) {
            answer = result;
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
