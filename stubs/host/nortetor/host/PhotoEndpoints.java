package nortetor.host;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.imageio.ImageIO;

/**
 * Part of the backend stand-in: the photo upload server (multipart uploads of profile photos,
 * horoscope, trust badge / ID proof and two-sided documents) and the main-photo call. It keeps
 * what it receives per member. A document side is verified when it is an image whose longer edge
 * is at least {@link #READABLE_EDGE} px; a two-sided document is verified once both sides are.
 */
public final class PhotoEndpoints {
    public static final int READABLE_EDGE = 800;

    /** Photo id -> the uploaded file. */
    public static final Map<String, byte[]> photos = new ConcurrentHashMap<>();
    /** Member id -> the horoscope image. */
    public static final Map<String, byte[]> horoscopes = new ConcurrentHashMap<>();
    /** "member id/document name" -> side ("FRONTPHOTO", "BACKPHOTO", or "UPLOADPHOTO" for one image) -> the accepted file. */
    public static final Map<String, Map<String, byte[]>> documents = new ConcurrentHashMap<>();

    private PhotoEndpoints() {}

    public static void install(Backend b) {
        b.route("/nbphoto/addprofilepic.php", r -> addProfilePhoto(b, r));
        b.route("/nbphoto/uploadhoroscope.php", r -> uploadHoroscope(b, r));
        b.route("/nbphoto/addtrustbadge.php", r -> addTrustBadge(b, r));
        b.route("/nbphoto/passportupload.php", r -> uploadTwoSided(b, r));
        b.route("/editprofile/setmainpicture/v1", r -> setMainPhoto(b, r));
    }

    public static void clear() {
        photos.clear();
        horoscopes.clear();
        documents.clear();
    }

    private static Backend.Member signedIn(Backend b, Backend.Request r) {
        Backend.Member m = b.byId(r.fields.get("ID"));
        boolean ok = m != null && m.rtn != null && m.rtn.equals(r.fields.get("RTN")) && m.atn.equals(r.fields.get("ATN"));
        return ok ? m : null;
    }

    private static Object addProfilePhoto(Backend b, Backend.Request r) {
        Backend.Member m = signedIn(b, r);
        if (m == null) return Backend.message(2, 3, "Session expired");
        byte[] file = r.files.get("UPLOADPHOTO");
        if (edge(file) == 0) return Backend.message(2, 9, "Not an image");
        String id = m.matriId + "-P" + (m.photoIds.size() + 1);
        photos.put(id, file);
        m.photoIds.add(id);
        Map<String, Object> body = Backend.message(1, 0, "Photo added");
        body.put("PHOTOID", id);
        body.put("PHOTOURL", b.url() + "photos/" + id + ".jpg");
        body.put("PATH", "photos/" + id + ".jpg");
        return body;
    }

    private static Object uploadHoroscope(Backend b, Backend.Request r) {
        Backend.Member m = signedIn(b, r);
        if (m == null) return Backend.message(2, 3, "Session expired");
        byte[] file = r.files.get("UPLOADPHOTO");
        if (edge(file) == 0) return Backend.message(2, 9, "Not an image");
        horoscopes.put(m.matriId, file);
        return Backend.message(1, 0, "Horoscope added");
    }

    private static Object addTrustBadge(Backend b, Backend.Request r) {
        Backend.Member m = signedIn(b, r);
        if (m == null) return Backend.message(2, 3, "Session expired");
        byte[] file = r.files.get("UPLOADPHOTO");
        if (edge(file) < READABLE_EDGE) return document(2, 8, "The photo is not clear, please upload it again");
        documents.computeIfAbsent(m.matriId + "/" + r.fields.get("DOCNAME"), k -> new ConcurrentHashMap<>()).put("UPLOADPHOTO", file);
        return document(1, 0, "Your ID proof is under verification");
    }

    /** Each side sent is checked; a side accepted earlier stays accepted, so a retry sends the failed side only. */
    private static Object uploadTwoSided(Backend b, Backend.Request r) {
        Backend.Member m = signedIn(b, r);
        if (m == null) return document(2, 3, "Session expired");
        Map<String, byte[]> sides = documents.computeIfAbsent(m.matriId + "/" + r.fields.get("DOCNAME"), k -> new ConcurrentHashMap<>());
        for (String side : new String[] {"FRONTPHOTO", "BACKPHOTO"}) {
            byte[] file = r.files.get(side);
            if (edge(file) >= READABLE_EDGE) sides.put(side, file);
        }
        int front = sides.containsKey("FRONTPHOTO") ? 0 : 500;
        int back = sides.containsKey("BACKPHOTO") ? 0 : 500;
        boolean verified = front == 0 && back == 0;
        Map<String, Object> body = document(1, 0, verified ? "Your document is under verification"
                : "The " + (front != 0 ? "front" : "back") + " side is not clear, please upload it again");
        body.put("EKYCSTATUS", verified ? 1 : 0);
        body.put("ERRCODEF", front);
        body.put("ERRCODEB", back);
        return body;
    }

    private static Object setMainPhoto(Backend b, Backend.Request r) {
        Backend.Member m = signedIn(b, r);
        if (m == null) return Backend.message(2, 3, "Session expired");
        if (!m.photoIds.contains(r.fields.get("PHOTOID"))) return Backend.message(2, 10, "Unknown photo");
        m.mainPhotoId = r.fields.get("PHOTOID");
        return Backend.message(1, 0, "Main photo set");
    }

    private static Map<String, Object> document(int responseCode, int errCode, String text) {
        Map<String, Object> body = Backend.message(responseCode, errCode, text);
        body.put("MESSAGETEXT", text);
        return body;
    }

    /** The longer edge of an image file in px; 0 when it is missing or no image. */
    private static int edge(byte[] file) {
        if (file == null) return 0;
        try {
            BufferedImage image = ImageIO.read(new ByteArrayInputStream(file));
            return image == null ? 0 : Math.max(image.getWidth(), image.getHeight());
        } catch (IOException e) {
            return 0;
        }
    }
}
