// Stand-in endpoints of biz_base's own screens (the AI purchase page, AiWebActivity), for the server stand-in.
// Their web pages (answer pages, agreements, activity pages) are the plain h5/ pages StubServer serves for any path.
package com.fenvatec.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.util.LinkedHashMap;
import java.util.Map;

public final class BaseEndpoints {

    public BaseEndpoints(StubServer server) {
        Store store = server.store;
        // the AI purchase page sells the classes that hold the AI core papers (the AI member check of getVipInfo)
        server.api.put("aiReferencePaper/getVnInfo", r -> {
            JsonArray ai = new JsonArray();
            for (JsonElement vn : store.home.getAsJsonArray("vnList"))
                if (vn.getAsJsonObject().getAsJsonArray("server").toString().contains("\"AI核心押题\"")) ai.add(vn);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("iosMoney", "");
            m.put("payList", store.purchases(r.user(), r.app()));
            m.put("vnList", ai);
            return m;
        });
    }
}
