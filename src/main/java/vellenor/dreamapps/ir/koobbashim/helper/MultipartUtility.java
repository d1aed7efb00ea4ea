/*
 * Streams a multipart/form-data POST over HttpURLConnection. The constructor opens the connection
 * and its output stream, the add methods append to that stream in call order, and finish writes
 * the closing boundary and reads the reply. Text goes through the PrintWriter and file bytes go
 * straight to the underlying OutputStream, so each method flushes the writer before switching to
 * keep the two in order. Call finish once, after every part; nothing can be added after it closes
 * the writer.
 */
package vellenor.dreamapps.ir.koobbashim.helper;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

import vellenor.dreamapps.ir.koobbashim.utility.CommonUtility;

public class MultipartUtility {
    private final String boundary;
    private HttpURLConnection connection;
    private String charset;
    private OutputStream outputStream;
    private PrintWriter writer;
    private ProgressListener progressListener;

    public MultipartUtility(String requestURL, String charset
            , ProgressListener progressListener) throws IOException {
        this.charset = charset;
        this.progressListener = progressListener;

        // creates a unique boundary based on time stamp
        boundary = "===" + System.currentTimeMillis() + "===";

        URL url = new URL(requestURL);
        connection = (HttpURLConnection) url.openConnection();
        connection.setUseCaches(false);
        // Chunked mode sends the body as it is written instead of buffering it to compute
        // Content-Length, so large files need not fit in memory.
        connection.setChunkedStreamingMode(1024);
        connection.setDoOutput(true);
        connection.setDoInput(true);
        connection.setRequestProperty("Content-Type",
                "multipart/form-data; boundary=" + boundary);
        connection.setRequestProperty("User-Agent", "CodeJava Agent");

        connection.setRequestProperty("Authorization", "JWT " + CommonUtility.getUserToken());
        connection.setRequestProperty("Test", "Bonjour");

        connection.setConnectTimeout(2000);

        // Getting the output stream starts the request, so request properties cannot be added
        // after this point.
        outputStream = connection.getOutputStream();
        writer = new PrintWriter(new OutputStreamWriter(outputStream, charset),
                true);
    }

    public void addFormField(String name, String value) {
        writer.append("--" + boundary).append("\r\n");
        writer.append("Content-Disposition: form-data; name=\"" + name + "\"")
                .append("\r\n");
        writer.append("Content-Type: text/plain; charset=" + charset).append(
                "\r\n");
        writer.append("\r\n");
        writer.append(value).append("\r\n");
        writer.flush();
    }

    public void addFilePart(String fieldName, File uploadFile)
            throws IOException {
        String fileName = uploadFile.getName();
        // A name with no known type goes as plain bytes rather than as the text "null".
        String contentType = URLConnection.guessContentTypeFromName(fileName);
        writer.append("--" + boundary).append("\r\n");
        writer.append(
                "Content-Disposition: form-data; name=\"" + fieldName
                        + "\"; filename=\"" + fileName + "\"")
                .append("\r\n");
        writer.append(
                "Content-Type: "
                        + (contentType != null ? contentType : "application/octet-stream"))
                .append("\r\n");
        writer.append("Content-Transfer-Encoding: binary").append("\r\n");
        writer.append("\r\n");
        writer.flush();

        FileInputStream inputStream = new FileInputStream(uploadFile);
        try {
            byte[] buffer = new byte[1024 * 1024];
            long total = 0;
            int bytesRead = 0;
            // Progress is the percentage of this file sent so far. With a 3 MiB file, the first 1
            // MiB chunk gives 1048576 * 100 / 3145728 = 33. An empty file reads -1 at once, so the
            // division by its length never runs.
            while ((bytesRead = inputStream.read(buffer)) != -1) {
                total += bytesRead;
                outputStream.write(buffer, 0, bytesRead);
                int progress = (int)(total * 100 / uploadFile.length());
                progressListener.transferred(progress);
            }
            outputStream.flush();
        } finally {
            // Closed whether or not the write went through.
            inputStream.close();
        }

        writer.append("\r\n");
        writer.flush();
    }

    /**
     * Writes the line into the body at the current position, not into the HTTP headers, which were
     * fixed when the stream opened.
     */
    public void addHeaderField(String name, String value) {
        writer.append(name + ": " + value).append("\r\n");
        writer.flush();
    }

    public List<String> finish() throws IOException {
        List<String> response = new ArrayList<String>();

        writer.append("\r\n").flush();
        writer.append("--" + boundary + "--").append("\r\n");
        // Closing the writer closes the output stream and ends the request body, which
        // getResponseCode needs before it can read the reply.
        writer.close();

        // checks server's status code first
        int status = connection.getResponseCode();
        // Any status other than 200, including other 2xx codes, disconnects and throws
        // IOException.
        if (status == HttpURLConnection.HTTP_OK) {
            BufferedReader reader = new BufferedReader(new InputStreamReader(
                    connection.getInputStream()));
            String line = null;
            try {
                while ((line = reader.readLine()) != null) {
                    response.add(line);
                }
            } finally {
                reader.close();
            }

            connection.disconnect();
        } else {
            connection.disconnect();
            throw new IOException("Server returned non-OK status: " + status);
        }

        return response;
    }

    /**
     * Called after each chunk of a file with that file's percentage, which reaches 100 on its last
     * chunk and starts over for the next file part.
     */
    public interface ProgressListener{
        public void transferred(int progress);
    }
}
