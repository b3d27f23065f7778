/*
 * Part of the stand-in backend server (see StubServer): reads a multipart/form-data body into the request's
 * parameters (plain fields) and files (stored in the upload folder under a fresh name, served back by the
 * "file" route).
 */
package stubserver;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

final class Multipart {

    private Multipart() {
    }

    static void parse(byte[] body, String boundary, StubServer.Request request, File uploads) throws IOException {
        byte[] delimiter = ("--" + boundary.replace("\"", "")).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, delimiter, 0);
        while (start >= 0) {
            int partStart = start + delimiter.length + 2;
            int next = indexOf(body, delimiter, partStart);
            if (next < 0 || partStart >= body.length) break;
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), partStart);
            String headers = new String(body, partStart, headerEnd - partStart, StandardCharsets.UTF_8);
            byte[] content = java.util.Arrays.copyOfRange(body, headerEnd + 4, next - 2);
            String name = attribute(headers, "name");
            String fileName = attribute(headers, "filename");
            if (fileName == null) {
                request.params.put(name, new String(content, StandardCharsets.UTF_8));
            } else {
                String stored = System.nanoTime() + "_" + new File(fileName).getName();
                Files.write(new File(uploads, stored).toPath(), content);
                request.files.put(request.files.containsKey(name) ? name + "#" + request.files.size() : name, stored);
            }
            start = next;
        }
    }

    private static String attribute(String headers, String name) {
        String marker = " " + name + "=\"";
        int i = headers.indexOf(marker);
        if (i < 0) marker = ";" + name + "=\"";
        i = headers.indexOf(marker);
        if (i < 0) return null;
        int from = i + marker.length();
        return headers.substring(from, headers.indexOf('"', from));
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) continue outer;
            }
            return i;
        }
        return -1;
    }
}
