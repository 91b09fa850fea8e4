package app.install;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

public class HttpClient {

    public final void writeBody(HttpURLConnection conn, byte[] body) throws IOException {
        OutputStream outputStream = conn.getOutputStream();
        BufferedOutputStream os = new BufferedOutputStream(outputStream);
        os.write(body);
        os.flush();
        os.close();
    }

    public ApiResult postRequest(String api, String uri, byte[] body, HashMap<String, String> headers) {
        HttpURLConnection conn = null;
        try {
            URL url = new URL(api + "?" + uri);
            conn = (HttpURLConnection) url.openConnection();
            conn.setDoInput(true);
            conn.setDoOutput(true);
            conn.setUseCaches(false);
            conn.setRequestMethod("POST");
            // time to wait before timeout
            conn.setConnectTimeout(5000);
            conn.setReadTimeout(5000);
            conn.setFixedLengthStreamingMode(body.length);
            for(Map.Entry<String, String> entry: headers.entrySet()) {
                conn.setRequestProperty(entry.getKey(), entry.getValue());
            }
            conn.setRequestProperty("Connection", "close");
            System.currentTimeMillis();
            conn.connect();
            writeBody(conn, body);
            return readResponse(conn);
        } catch (Exception e) {
            return new ExceptionOutcome(e);
        } finally {
            if(conn != null) {
                conn.disconnect();
            }
        }

    }

    public final ApiResult readResponse(HttpURLConnection conn) throws IOException, JSONException {
        ApiResult outcome;
        if(conn.getResponseCode() == HttpURLConnection.HTTP_OK){
            InputStream inputStream = conn.getInputStream();
            BufferedReader in = new BufferedReader(new InputStreamReader(inputStream, Encodings.CHARSET));
            StringBuilder p_out = new StringBuilder();
            String line ;
            while((line = in.readLine()) != null){
                p_out.append(line);
            }
            String output = p_out.toString();
            in.close();

            outcome = ApiResponse.parse(output);
        } else{
            outcome = new HttpResult(conn.getResponseCode(), conn.getResponseMessage());
        }
        return outcome;
    }
}
