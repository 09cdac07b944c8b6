/* Stand-in for SummitAI's HTTP API: a small server on localhost that keeps what the plug-in sends per ticket; it is not SummitAI. */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

/**
 * Serves the two SummitAI paths that PluginConstants names: CommonWS_JsonObjCall (IM_LogOrUpdateIncident: ticket fields,
 * logs, solution and custom fields) and Summit_UploadAttachmentBase64Encoded. Each answer is made from its request.
 */
public class SummitAiServer {

    public static final String SERVICE_PATH = "/api_integration/rest/summit_restwcf.svc/RESTService/";

    /** What SummitAI holds of one ticket. */
    public static class Ticket {
        /** The Ticket object's values (Status, PendingReason, Assigned_WorkGroup_Name, ...) but its number. */
        public final Map<String, String> fields = new LinkedHashMap<>();
        public final List<String> userLog = new ArrayList<>();
        public final List<String> internalLog = new ArrayList<>();
        public String solution;
        public final Map<String, String> customFields = new LinkedHashMap<>();
        public final Map<String, byte[]> files = new LinkedHashMap<>();
    }

    /**
     * Tickets are held only in this in-memory map, so all of them are gone once the process ends,
     * unlike SummitAI, which keeps its tickets on its own side.
     */
    private final Map<String, Ticket> tickets = new LinkedHashMap<>();
    private final HttpServer server;

    private SummitAiServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext(SERVICE_PATH + "CommonWS_JsonObjCall", exchange -> answer(exchange, false));
        server.createContext(SERVICE_PATH + "Summit_UploadAttachmentBase64Encoded", exchange -> answer(exchange, true));
        server.start();
    }

    public static SummitAiServer start(int port) throws IOException {
        return new SummitAiServer(port);
    }

    public String url() {
        return "http://localhost:" + server.getAddress().getPort();
    }

    public synchronized Ticket ticket(String ticketNo) {
        return tickets.get(ticketNo);
    }

    public void stop() {
        server.stop(0);
    }

    private void answer(HttpExchange exchange, boolean upload) throws IOException {
        JsonObject answer;
        int status = 200;
        try {
            JsonObject request = JsonParser.parseString(read(exchange.getRequestBody())).getAsJsonObject();
            answer = upload ? upload(request) : update(request);
        } catch (RuntimeException e) {
            status = 400;
            answer = new JsonObject();
            answer.addProperty("Errors", "Invalid request: " + e.getMessage());
        }
        System.out.println("[SummitAI] " + exchange.getRequestURI().getPath().substring(SERVICE_PATH.length()) + " -> " + status + " " + answer);
        byte[] body = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private synchronized JsonObject update(JsonObject request) {
        JsonObject container = request.getAsJsonObject("objCommonParameters").getAsJsonObject("incidentParamsJSON")
                .getAsJsonObject("IncidentContainerJsonObj");
        JsonObject ticketJson = container.getAsJsonObject("Ticket");
        Ticket ticket = ticket(ticketJson.get("Ticket_No"));
        JsonArray changed = new JsonArray();
        for (Entry<String, JsonElement> field : ticketJson.entrySet()) {
            if (!field.getKey().equals("Ticket_No") && !field.getKey().equals("IsFromWebService")) {
                ticket.fields.put(field.getKey(), field.getValue().getAsString());
                changed.add(field.getKey());
            }
        }
        JsonObject information = container.getAsJsonObject("TicketInformation");
        if (information != null) {
            for (Entry<String, JsonElement> log : information.entrySet()) {
                String text = log.getValue().getAsString();
                if (!text.isEmpty()) {
                    if (log.getKey().equals("UserLog")) {
                        ticket.userLog.add(text);
                    } else if (log.getKey().equals("InternalLog")) {
                        ticket.internalLog.add(text);
                    } else if (log.getKey().equals("Solution")) {
                        ticket.solution = text;
                    }
                    changed.add(log.getKey());
                }
            }
        }
        JsonArray customFields = container.getAsJsonArray("CustomFields");
        if (customFields != null) {
            for (JsonElement customField : customFields) {
                String name = customField.getAsJsonObject().get("Name").getAsString();
                ticket.customFields.put(name, customField.getAsJsonObject().get("Value").getAsString());
                changed.add(name);
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("Ticket_No", ticketJson.get("Ticket_No").getAsString());
        answer.addProperty("Message", "Ticket updated");
        answer.add("Changed", changed);
        return answer;
    }

    private synchronized JsonObject upload(JsonObject request) {
        Ticket ticket = ticket(request.get("TicketNo"));
        String fileName = request.get("AttachmentFileName").getAsString();
        ticket.files.put(fileName, Base64.getDecoder().decode(request.get("base64EncodedData").getAsString()));
        JsonObject answer = new JsonObject();
        answer.addProperty("TicketNo", request.get("TicketNo").getAsString());
        answer.addProperty("AttachmentFileName", fileName);
        answer.addProperty("Size", ticket.files.get(fileName).length);
        answer.addProperty("Message", "Attachment uploaded");
        return answer;
    }

    /** The ticket with that number, made on first use; a request without a number is refused. */
    private Ticket ticket(JsonElement ticketNo) {
        if (ticketNo == null || ticketNo.getAsString().trim().isEmpty()) {
            throw new IllegalArgumentException("no ticket number");
        }
        return tickets.computeIfAbsent(ticketNo.getAsString(), no -> new Ticket());
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            bytes.write(buffer, 0, n);
        }
        return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
    }
}
