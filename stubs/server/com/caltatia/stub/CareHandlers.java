// Stand-in for the Caltatia backend: hospitals, doctors, appointments, payments, pharmacies and common calls, for tests and the start command.
package com.caltatia.stub;

import static com.caltatia.stub.AccountHandlers.eq;
import static com.caltatia.stub.BackendStandIn.*;

import com.google.gson.JsonObject;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;
import java.util.stream.Stream;

/** Reference rows are written here; appointments are rows "appointments" of their person. */
final class CareHandlers {
    private CareHandlers() { }

    /** FacilityId, name, latitude, longitude, phone, address. */
    static final String[][] HOSPITALS = {
            {"1", "Caltatia Central Hospital", "41.0082", "28.9784", "02125550101", "Central Ave. 1, Fatih, Istanbul"},
            {"2", "Caltatia Seaside Hospital", "40.9900", "29.0300", "02165550102", "Coast Rd. 12, Kadikoy, Istanbul"},
            {"3", "Caltatia Clinic Ankara", "39.9208", "32.8541", "03125550103", "Ataturk Blvd. 5, Cankaya, Ankara"}};
    static final String[][] SERVICES = {{"100", "Cardiology"}, {"200", "Dermatology"}, {"300", "Pediatrics"},
            {"400", "Internal Medicine"}, {"500", "Nutrition and Dietetics"}, {"600", "Psychology"}};
    /** DoctorCode, name, FacilityId, MedicalServiceId, video consultations. */
    static final String[][] DOCTORS = {
            {"D1001", "Dr. Ayse Demir", "1", "100", "T"}, {"D1002", "Dr. Mehmet Kaya", "1", "400", "F"},
            {"D2001", "Dr. Elif Sahin", "2", "200", "F"}, {"D2002", "Dr. Can Yilmaz", "2", "300", "T"},
            {"D3001", "Dr. Zeynep Arslan", "3", "500", "T"}, {"D3002", "Dr. Burak Celik", "3", "600", "T"}};
    private static final String[] HOSPITAL_HOURS = {"09", "10", "11", "14", "15"}, HOSPITAL_MINUTES = {"00", "20", "40"};
    private static final String[] ONLINE_HOURS = {"17", "18"}, ONLINE_MINUTES = {"00", "30"};
    static final int HOSPITAL_SERVICE = 1, VIDEO_SERVICE = 2301;
    private static final double VIDEO_PRICE = 750.0;
    private static final Object[][] COUNTRIES = {{1, "Türkiye"}, {2, "Germany"}, {3, "United Kingdom"}, {4, "United States"},
            {5, "Netherlands"}, {6, "Azerbaijan"}};
    /** City slug, city, district slug, district. */
    private static final String[][] DISTRICTS = {{"istanbul", "Istanbul", "kadikoy", "Kadikoy"}, {"istanbul", "Istanbul", "besiktas", "Besiktas"},
            {"ankara", "Ankara", "cankaya", "Cankaya"}, {"izmir", "Izmir", "konak", "Konak"}};
    /** Id, name, address, phone, latitude, longitude, city slug, district slug. */
    private static final String[][] PHARMACIES = {
            {"1", "Moda Pharmacy", "Moda Cd. 10, Kadikoy", "02165550201", "40.9870", "29.0260", "istanbul", "kadikoy"},
            {"2", "Bahariye Pharmacy", "Bahariye Cd. 44, Kadikoy", "02165550202", "40.9890", "29.0290", "istanbul", "kadikoy"},
            {"3", "Barbaros Pharmacy", "Barbaros Blv. 7, Besiktas", "02125550203", "41.0430", "29.0050", "istanbul", "besiktas"},
            {"4", "Kizilay Pharmacy", "Ataturk Blv. 90, Cankaya", "03125550204", "39.9200", "32.8540", "ankara", "cankaya"},
            {"5", "Alsancak Pharmacy", "Kibris Sehitleri Cd. 3, Konak", "02325550205", "38.4370", "27.1430", "izmir", "konak"}};
    private static final Object[][] ACTION_TYPES = {{1, "Medication"}, {2, "Exercise"}, {3, "Diet"}, {5, "Other"}};

    static void register(BackendStandIn s) {
        appointments(s);
        payments(s);
        reference(s);
    }

    // ---- doctors and appointments ------------------------------------------------------------------------------

    private static void appointments(BackendStandIn s) {
        s.on("Hospital/GetHospitalList", c -> ok(hospitalsFor(c)));
        s.on("Hospital/GetHospitalListWithMapping", c -> ok(hospitalsFor(c)));
        s.on("Appointment/GetMedicalServicesV2", c -> ok(Arrays.stream(SERVICES)
                .filter(sv -> doctors(c.s("FacilityId"), sv[0]).findAny().isPresent())
                .map(sv -> o("MedicalServiceId", sv[0], "MedicalServiceName", sv[1])).toList()));
        s.on("Appointment/GetDoctorsV2", c -> ok(doctors(c.s("FacilityId"), c.s("MedicalServiceId")).map(d -> {
            String[] h = hospital(d[2]);
            return o("DoctorCode", d[0], "DoctorEmail", email(d), "DoctorFullName", d[1], "FacilityId", d[2], "FacilityName", h[1],
                    "MedicalServiceId", d[3], "MedicalServiceName", service(d[3]), "Photo", s.root() + "doktor-image/" + d[0],
                    "Speciality", service(d[3]), "Latitude", h[2], "Longidute", h[3], "distance", null);
        }).toList()));
        s.on("Appointment/GetDoctorsAutoCompleteV2", c -> {
            String key = String.valueOf(c.s("searchKeyword")).toLowerCase();
            return ok(Stream.concat(
                    Arrays.stream(DOCTORS).filter(d -> d[1].toLowerCase().contains(key))
                            .map(d -> o("ItemType", "D", "DoctorName", d[1], "DoctorCode", d[0], "MedicalServiceCode", d[3], "Speciality", service(d[3]))),
                    Arrays.stream(SERVICES).filter(sv -> sv[1].toLowerCase().contains(key))
                            .map(sv -> o("ItemType", "S", "DoctorName", sv[1], "DoctorCode", "", "MedicalServiceCode", sv[0], "Speciality", sv[1])))
                    .toList());
        });
        s.on("Appointment/GetDoctorDetail", c -> {
            String[] d = doctor(c.s("doctorCode"));
            if (d == null) return warn("Doctor not found.");
            boolean seen = !s.find("appointments", a -> eq(a, "DoctorCode", d[0]) && eq(a, "_pid", c.pid())).isEmpty();
            return ok(List.of(o("DoctorCode", d[0], "DoctorFullName", d[1], "DoctorEmail", email(d), "FacilityId", d[2],
                    "FacilityName", hospital(d[2])[1], "MedicalServiceId", d[3], "MedicalServiceName", service(d[3]), "PersStatus", "A",
                    "PatientDoctorSwc", seen ? "T" : "F", "Speciality", service(d[3]), "IsVideo", d[4], "CvLink", s.root() + "doctors/" + d[0] + ".html")));
        });
        s.on("Appointment/GetDoctorScheduleV6", c -> {
            String[] d = doctor(c.s("DoctorId"));
            if (d == null) return warn("Please choose a doctor.");
            LocalDate from = date(c.s("StartDate")), to = date(c.s("EndDate"));
            from = from == null || !from.isAfter(LocalDate.now()) ? LocalDate.now().plusDays(1) : from;
            to = to == null || to.isAfter(from.plusDays(30)) ? from.plusDays(14) : to;
            List<JsonObject> hospitalDays = new ArrayList<>(), onlineDays = new ArrayList<>();
            for (LocalDate day = from; !day.isAfter(to); day = day.plusDays(1)) {
                addDay(s, hospitalDays, d, day, false);
                if (d[4].equals("T")) addDay(s, onlineDays, d, day, true);
            }
            return ok(o("HasOnlineService", d[4].equals("T"), "HasHospitalService", true, "OnlineSlots", onlineDays, "HospitalSlots", hospitalDays));
        });
        s.on("Appointment/AddAppointmentV3", c -> book(s, c, false));
        s.on("Appointment/AddVideoAppointmentV5", c -> book(s, c, true));
        s.on("Appointment/GetAllAppointmentsV4", c -> ok(appointmentsOf(s, c.pid())));
        s.on("Appointment/DeleteAppointmentV4", c -> {
            JsonObject a = s.first("appointments", x -> eq(x, "AppointmentId", c.s("AppointmentId")));
            if (a == null) return warn("Appointment not found.");
            if (!when(a).isAfter(LocalDateTime.now())) return warn("A past appointment cannot be cancelled.");
            s.remove("appointments", x -> x == a);
            return detail(ok(), "Your appointment was cancelled.");
        });
        s.on("Appointment/GetPatientDoctorsV2", c -> ok(appointmentsOf(s, c.pid()).stream().map(a -> str(a, "DoctorCode")).distinct()
                .map(CareHandlers::doctor).map(d -> o("DoctorCode", d[0], "DoctorName", d[1], "Email", email(d), "FacilityId", d[2],
                        "FacilityName", hospital(d[2])[1], "MedicalServiceId", d[3], "MedicalServiceName", service(d[3]),
                        "Photo", s.root() + "doktor-image/" + d[0], "Speciality", service(d[3]))).toList()));
        // the doctor's waiting room opens on the day of a paid video appointment
        s.on("VideoCall/GetDoctorWaitRoomsGeneral", c -> ok(appointmentsOf(s, c.pid()).stream()
                .filter(a -> a.get("IsOnlineAppointment").getAsBoolean() && a.get("_paid").getAsBoolean()
                        && LocalDate.now().equals(date(str(a, "AppointmentDate"))))
                .findFirst().map(a -> o("RoomName", str(a, "VideoCallRoomId"), "HeaderText", "Your doctor is waiting",
                        "MessageText", str(a, "DoctorName") + " is ready for your video appointment at " + str(a, "AppointmentTime") + ".",
                        "PersonId", c.pid(), "AccessToken", str(a, "PersonVideoToken"), "DoctorName", str(a, "DoctorName"),
                        "DoctorJoinDate", str(a, "AppointmentDateTimeStr"), "ServiceName", str(a, "MedicalServiceName"))).orElse(null)));
    }

    private static void addDay(BackendStandIn s, List<JsonObject> days, String[] d, LocalDate day, boolean online) {
        if (day.getDayOfWeek() == DayOfWeek.SUNDAY) return;
        List<JsonObject> hours = new ArrayList<>();
        for (String hour : online ? ONLINE_HOURS : HOSPITAL_HOURS) {
            List<String> free = Arrays.stream(online ? ONLINE_MINUTES : HOSPITAL_MINUTES)
                    .filter(m -> s.first("appointments", a -> eq(a, "DoctorCode", d[0]) && eq(a, "AppointmentDateTimeStr",
                            day(day) + " " + hour + ":" + m)) == null).toList();
            if (!free.isEmpty()) hours.add(o("Id", hours.size() + 1, "Hour", hour + ":00", "Minutes", free.stream().map(m -> hour + ":" + m).toList()));
        }
        String note = d[0].equals("D1001") ? "Please bring your previous ECG and blood test results, and come 15 minutes early." : null;
        if (!hours.isEmpty()) days.add(o("Id", days.size() + 1, "AppointmentNote", note, "ShowVideoCallRequest", "F", "Date", day(day),
                "ServiceId", online ? VIDEO_SERVICE : HOSPITAL_SERVICE, "Slots", hours, "Slot", null, "Time", null));
    }

    /** AddAppointmentV3 (hospital) / AddVideoAppointmentV5 (video): the slot must be one the schedule offers and still free. */
    private static JsonObject book(BackendStandIn s, Call c, boolean online) {
        String[] d = doctor(c.s("DoctorCode", "DoctorId"));
        LocalDate day = date(c.s("AppointmentDate"));
        String time = c.s("StartTime", "AppointmentHour", "AppointmentTime");
        if (d == null || day == null || time == null) return warn("Please choose a doctor, a day and a time.");
        String hour = time.length() >= 5 ? time.substring(0, 2) : "", minute = time.length() >= 5 ? time.substring(3, 5) : "";
        boolean offered = day.isAfter(LocalDate.now()) && day.getDayOfWeek() != DayOfWeek.SUNDAY && (!online || d[4].equals("T"))
                && Arrays.asList(online ? ONLINE_HOURS : HOSPITAL_HOURS).contains(hour)
                && Arrays.asList(online ? ONLINE_MINUTES : HOSPITAL_MINUTES).contains(minute);
        String at = day(day) + " " + hour + ":" + minute;
        if (!offered || s.first("appointments", a -> eq(a, "DoctorCode", d[0]) && eq(a, "AppointmentDateTimeStr", at)) != null) {
            return warn("This time is no longer available. Please choose another one.");
        }
        String pid = c.pid(), id = s.id();
        s.add("appointments", pid, o("AppointmentId", id, "PersonId", pid, "ServiceId", String.valueOf(online ? VIDEO_SERVICE : HOSPITAL_SERVICE),
                "AppointmentDate", day(day), "AppointmentTime", hour + ":" + minute, "AppointmentDateTimeStr", at,
                "DoctorName", d[1], "DoctorId", d[0], "DoctorCode", d[0], "FacilityId", d[2], "FacilityName", hospital(d[2])[1],
                "MedicalServiceId", d[3], "MedicalServiceName", service(d[3]), "VideoCallRoomId", null, "PersonVideoToken", null,
                "IsActive", true, "IsCompleted", false, "IsWaiting", true, "IsOnlineAppointment", online,
                "_paid", !online, "_calendar", c.s("CalendarId"), "_transaction", UUID.randomUUID().toString()));
        s.notify(pid, 5, "Appointment", "Your appointment with " + d[1] + " on " + at + " is booked.");
        if (!online) return detail(ok(), "Your appointment is booked.");
        JsonObject a = appointment(s, id);
        JsonObject member = s.persons.get(pid);
        boolean lifeClub = member != null && str(member, "LifeClubMemberId") != null;
        return ok(o("AppointmentId", id, "Amount", VIDEO_PRICE, "NextStep", true, "NextStepResult", null, "TransactionId", str(a, "_transaction"),
                "LifeClubCreditId", null, "HasLifeClubCredit", lifeClub && !s.find("lcPackages", p -> eq(p, "_member", str(member, "LifeClubMemberId"))).isEmpty(),
                "IsLifeClubConnection", lifeClub));
    }

    /** A person's appointments, with the state they have now. */
    static List<JsonObject> appointmentsOf(BackendStandIn s, String pid) {
        List<JsonObject> list = s.rows("appointments", pid);
        for (JsonObject a : list) {
            boolean upcoming = when(a).isAfter(LocalDateTime.now());
            a.addProperty("IsActive", upcoming);
            a.addProperty("IsWaiting", upcoming);
            a.addProperty("IsCompleted", !upcoming);
        }
        list.sort(Comparator.comparing(CareHandlers::when));
        return list;
    }

    static JsonObject appointment(BackendStandIn s, String id) {
        return id == null ? null : s.first("appointments", a -> eq(a, "AppointmentId", id));
    }

    private static LocalDateTime when(JsonObject a) { return moment(str(a, "AppointmentDateTimeStr")); }

    // ---- payments: unpaid unless the test says paid ------------------------------------------------------------

    private static void payments(BackendStandIn s) {
        s.on("Payment/Send3dPayment", c -> pay(s, c, o("IsSuccess", true, "ThreeDUrl", s.root() + "payment/3d?appointmentId=" + c.s("appointmentId"),
                "HtmlContent", null, "IsHtml", false, "BankErrorCode", null, "BankMessage", "Approved", "BankResult", "00",
                "ReturnUrl", s.root() + "payment/success", "FailUrl", s.root() + "payment/fail", "InternalMessage", null)));
        s.on("Payment/SendIyziPay", c -> pay(s, c, o("IsSuccess", true, "PageUrl", s.root() + "payment/iyzico?appointmentId=" + c.s("appointmentId"),
                "ReturnUrl", s.root() + "payment/success", "FailUrl", s.root() + "payment/fail", "InternalMessage", null)));
        s.on("Payment/PayWithLifeClub", c -> pay(s, c, o("LifeClubCreditId", "LCC" + s.id())));
        s.on("Payment/UpdateAppPayment", c -> {
            if (!s.paid || !"T".equalsIgnoreCase(c.s("paid"))) return warn("We have not received this payment.");
            return pay(s, c, null);
        });
    }

    /** Marks the appointment paid (and its video room open) when payments are switched on; else declines. */
    private static JsonObject pay(BackendStandIn s, Call c, JsonObject result) {
        JsonObject a = appointment(s, c.s("appointmentId"));
        if (a == null) return warn("Appointment not found.");
        if (!s.paid) {
            JsonObject env = warn("Your payment could not be completed. The bank declined the card.");
            if (result != null && result.has("IsSuccess")) {
                result.addProperty("IsSuccess", false);
                result.addProperty("InternalMessage", "Declined by the bank");
                env.add("ResultObject", result);
            }
            return env;
        }
        a.addProperty("_paid", true);
        if (a.get("IsOnlineAppointment").getAsBoolean()) {
            a.addProperty("VideoCallRoomId", "room-" + str(a, "AppointmentId"));
            a.addProperty("PersonVideoToken", UUID.randomUUID().toString());
        }
        return result == null ? ok() : ok(result);
    }

    // ---- pharmacies, countries, logs and other reference calls -------------------------------------------------

    private static void reference(BackendStandIn s) {
        s.on("Pharmacy/GetCities", c -> ok(Arrays.stream(DISTRICTS).map(r -> o("Cities", r[1], "Slug", r[0])).distinct().toList()));
        s.on("Pharmacy/GetDistrict", c -> ok(Arrays.stream(DISTRICTS).filter(r -> r[0].equalsIgnoreCase(String.valueOf(c.s("City"))) || r[1].equalsIgnoreCase(String.valueOf(c.s("City"))))
                .map(r -> o("Cities", r[3], "Slug", r[2])).toList()));
        s.on("Pharmacy/GetPharmacies", c -> ok(Arrays.stream(PHARMACIES)
                .filter(p -> matches(p[6], c.s("City")) && matches(p[7], c.s("District"))).map(p -> pharmacy(p, null)).toList()));
        s.on("Pharmacy/GetPharmaciesByLocation", c -> ok(Arrays.stream(PHARMACIES)
                .map(p -> pharmacy(p, km(c.d("Latitude"), c.d("Longitude"), Double.parseDouble(p[4]), Double.parseDouble(p[5]))))
                .filter(p -> p.get("distance").getAsDouble() <= 50).sorted(Comparator.comparingDouble(p -> p.get("distance").getAsDouble())).toList()));
        s.on("Common/GetCountries", c -> ok(Arrays.stream(COUNTRIES).map(r -> o("CountryId", r[0], "NationalityName", r[1])).toList()));
        s.on("Common/InsertErrorLog", c -> log(s, c, "errorLog"));
        s.on("Common/AddEventLog", c -> log(s, c, "eventLog"));
        s.on("General/AddStatistic", c -> log(s, c, "statistic"));
        s.on("General/InsertMobileAppUserV2", c -> log(s, c, "device"));
        s.on("General/GetCalendarActionTypes", c -> ok(Arrays.stream(ACTION_TYPES).map(r -> o("ActionType", r[1], "Id", r[0])).toList()));
        s.on("CallCenter/CallCenterWorkRequest", c -> detail(log(s, c, "callCenter"), "Thank you. Our call center will call you as soon as possible."));
        s.on("CallCenter/CreateContactForm", c -> blank(c.s("Text")) ? warn("Please write your message.")
                : detail(log(s, c, "contactForm"), "Thank you. Your message has reached us."));
        // Huawei Health link: the login page's success address links the person
        s.on("Huawei/GetHuaweiHealthStatus", c -> ok(o("Opinion", c.person() != null && c.person().has("_huawei") ? 1 : 0)));
        s.on("Huawei/GetHuaweiHealthUrls", c -> ok(o("LoginUrl", s.root() + "huawei/login?personId=" + c.pid(),
                "SuccessUrl", s.root() + "huawei/success?personId=" + c.pid(), "FailUrl", s.root() + "huawei/fail")));
        s.on("Huawei/LogoutFromHuawei", c -> {
            if (c.person() != null) c.person().remove("_huawei");
            return ok();
        });
    }

    private static JsonObject log(BackendStandIn s, Call c, String kind) {
        s.add(kind, c.me, c.body.deepCopy());
        return ok();
    }

    static String actionType(String id) {
        return Arrays.stream(ACTION_TYPES).filter(r -> String.valueOf(r[0]).equals(id)).map(r -> (String) r[1]).findFirst().orElse(null);
    }

    static String countryName(int id) {
        return Arrays.stream(COUNTRIES).filter(r -> (int) r[0] == id).map(r -> (String) r[1]).findFirst().orElse(null);
    }

    private static List<JsonObject> hospitalsFor(Call c) {
        return Arrays.stream(HOSPITALS).filter(h -> Arrays.stream(DOCTORS).anyMatch(d -> d[2].equals(h[0])
                        && matches(d[3], c.s("MedicalServiceId")) && matches(d[0], c.s("DoctorCode"))))
                .map(h -> o("FacilityId", h[0], "FacilityName", h[1], "Latitude", h[2], "Longitude", h[3], "Phone", h[4], "Address", h[5]))
                .toList();
    }

    private static Stream<String[]> doctors(String facility, String service) {
        return Arrays.stream(DOCTORS).filter(d -> matches(d[2], facility) && matches(d[3], service));
    }

    /** Blank and "0" (the app's "any") match everything. */
    private static boolean matches(String value, String wanted) {
        return blank(wanted) || wanted.equals("0") || value.equalsIgnoreCase(wanted);
    }

    static String[] doctor(String code) {
        return Arrays.stream(DOCTORS).filter(d -> d[0].equalsIgnoreCase(String.valueOf(code))).findFirst().orElse(null);
    }

    static String[] hospital(String id) {
        return Arrays.stream(HOSPITALS).filter(h -> h[0].equals(id)).findFirst().orElse(HOSPITALS[0]);
    }

    static String service(String id) {
        return Arrays.stream(SERVICES).filter(sv -> sv[0].equals(id)).map(sv -> sv[1]).findFirst().orElse(null);
    }

    private static String email(String[] d) { return d[0].toLowerCase() + "@caltatia.example"; }

    private static JsonObject pharmacy(String[] p, Double distance) {
        String[] place = Arrays.stream(DISTRICTS).filter(r -> r[2].equals(p[7])).findFirst().orElseThrow();
        return o("Id", Integer.parseInt(p[0]), "PharmacyName", p[1], "Address", p[2], "Phone", p[3], "Latitude", p[4], "Longitude", p[5],
                "City", place[1], "District", place[3], "distance", distance == null ? null : Math.round(distance * 10) / 10.0);
    }

    private static double km(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
        return 6371 * 2 * Math.asin(Math.sqrt(h));
    }
}
