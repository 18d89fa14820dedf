package app.prinotro.dailyliturgy.controller.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ServiceHandlerTest {

    @Test
    public void getSendsAQueryPostAFormAndAFailureGivesNull() throws Exception {
        HttpServer echo = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        echo.createContext("/", exchange -> {
            byte[] body = (exchange.getRequestMethod() + " " + exchange.getRequestURI().getRawQuery() + " "
                    + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        echo.start();
        String url = "http://127.0.0.1:" + echo.getAddress().getPort() + "/echo";
        List<NameValuePair> params = List.of(new BasicNameValuePair("id", "7"), new BasicNameValuePair("dia", "15 dez"));
        try {
            ServiceHandler handler = new ServiceHandler();
            assertEquals("GET id=7&dia=15+dez ", handler.makeServiceCall(url, ServiceHandler.GET, params));
            assertEquals("POST null id=7&dia=15+dez", handler.makeServiceCall(url, ServiceHandler.POST, params));
        } finally {
            echo.stop(0);
        }
        assertNull(new ServiceHandler().makeServiceCall(url, ServiceHandler.GET));
    }
}
