// Stand-in for the Caltatia backend: health card, measurements, planned care, reports, vaccines and notifications, for tests and the start command.
package com.caltatia.stub;

import static com.caltatia.stub.AccountHandlers.eq;
import static com.caltatia.stub.BackendStandIn.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.Month;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** Per-person rows: resume, drugs, operations, measurements, kpis, plans, reports, notifications. */
final class HealthHandlers {
    private HealthHandlers() { }

    /** Health-card form fields: KeyNumber -> TypeId, TypeName, KeyDefinition, FieldType. */
    private static final Map<Integer, String[]> KEYS = new LinkedHashMap<>();
    static {
        KEYS.put(1353, new String[] {"5", "Allergies", "Allergy", "T"});
        for (Object[] k : new Object[][] {{6547, "Name surname"}, {6548, "Relation"}, {6550, "Phone"}}) {
            KEYS.put((Integer) k[0], new String[] {"4", "Persons to call", (String) k[1], "T"});
        }
        for (Object[] k : new Object[][] {{1354, "Disease", "T"}, {6912, "Diagnosis date", "T"}, {361, "Smoking", "C"},
                {7110, "Cigarettes per day", "N"}, {449, "Occupation", "T"}, {363, "Alcohol", "C"}, {448, "Marital status", "T"},
                {6497, "Exercise days per week", "N"}}) {
            KEYS.put((Integer) k[0], new String[] {"7", "Risk factors", (String) k[1], (String) k[2]});
        }
        KEYS.put(352, new String[] {"2", "Family history", "Family history note", "T"});
        String[] relatives = {"Mother", "Father", "Brother", "Sister"};
        String[] diseases = {"hypertension", "heart disease", "cancer", "diabetes", "blood disease"};
        for (int d = 0; d < diseases.length; d++) {
            for (int r = 0; r < relatives.length; r++) {
                KEYS.put(382 + 4 * d + r, new String[] {"2", "Family history", relatives[r] + " - " + diseases[d], "C"});
            }
        }
    }

    /** KpiId, name, PlanGroupTypeId, group name, TrackType, unit, min, max, offered in GetAllKpiList. */
    private static final String[][] KPIS = {
            {"20000", "Fasting blood glucose", "100", "Blood glucose", "1", "mg/dL", "70", "100", "T"},
            {"8100", "Postprandial blood glucose", "100", "Blood glucose", "1", "mg/dL", "70", "140", "T"},
            {"173354", "Blood pressure", "101", "Tension", "2", "mmHg", null, null, "T"},
            {"173", "Systolic blood pressure", "101", "Tension", "2", "mmHg", "90", "130", "F"},
            {"354", "Diastolic blood pressure", "101", "Tension", "2", "mmHg", "60", "85", "F"},
            {"48", "Pulse", "101", "Tension", "2", "bpm", "60", "100", "T"},
            {"5000", "Weight", "1", "General", "3", "kg", null, null, "T"},
            {"5001", "Total cholesterol", "1", "General", "4", "mg/dL", "0", "200", "T"}};
    /** What a plan screen's KPI reads: the blood-glucose day and the tension day. */
    private static final Map<String, List<String>> KPI_GROUPS = Map.of("20000", List.of("20000", "8100"), "173354", List.of("173", "354", "48"));
    private static final Map<String, String> PLAN_GROUPS = Map.of("1", "Personal", "4", "Examination", "100", "Blood glucose measurement",
            "101", "Blood pressure measurement", "102", "Vaccination");
    /** Type, description (the app compares "Reçete" and "Ultrason"), TypeId. */
    private static final String[][] REPORT_TYPES = {{"LAB", "Laboratuvar", "1"}, {"RAD", "Radyoloji", "2"}, {"REC", "Reçete", "3"},
            {"ULT", "Ultrason", "4"}, {"SK", "Sağlık Planı", "5"}};
    /** Reports every new account finds: type, title, doctor, days ago (ultrasound for women). */
    private static final Object[][] REPORTS = {{"LAB", "Complete blood count", "D1002", 10}, {"LAB", "Lipid panel", "D1002", 40},
            {"RAD", "Chest X-ray", "D1001", 20}, {"REC", "Prescription", "D1001", 5}, {"SK", "Annual health plan", "D3001", 15},
            {"ULT", "Obstetric ultrasound", "D1002", 3}};
    /** DrugName, UseMethod, TimesPerDay, TimesPerSession, Unit: what a prescription report holds. */
    private static final String[][] PRESCRIPTION = {{"PAROL 500 MG TABLET", "Oral", "3", "1", "Tablet"},
            {"AUGMENTIN 1000 MG TABLET", "Oral", "2", "1", "Tablet"}};
    private static final List<String> DRUGS = List.of("ASPIRIN 100 MG TABLET", "AUGMENTIN 1000 MG TABLET", "CORASPIN 100 MG TABLET",
            "GLIFOR 1000 MG TABLET", "NEXIUM 40 MG TABLET", "PAROL 500 MG TABLET", "VENTOLIN INHALER");
    /** Name, code, dose, due months after birth (influenza: every autumn). */
    private static final Object[][] VACCINES = {{"Hepatitis B", "HEPB", 1, 0}, {"BCG", "BCG", 1, 2}, {"DaBT-IPA-Hib", "DABT", 1, 2},
            {"MMR", "KKK", 1, 12}, {"Td", "TD", 1, 156}, {"Influenza", "GRIP", 1, -1}};

    static void register(BackendStandIn s) {
        healthCard(s);
        measurements(s);
        plans(s);
        reports(s);
        notifications(s);
    }

    /** What a new account finds: its reports, an examination plan to book and two notifications. */
    static void welcome(BackendStandIn s, JsonObject p) {
        String pid = str(p, "PersonId");
        if (!s.rows("reports", pid).isEmpty()) return;
        for (Object[] r : REPORTS) {
            if (r[0].equals("ULT") && (age(p) < 18 || !"2".equals(str(p, "Gender")))) continue;
            String id = s.id(), code = (String) r[0], title = (String) r[1];
            String[] doctor = CareHandlers.doctor((String) r[2]);
            boolean link = code.equals("RAD") || code.equals("ULT");
            String when = LocalDateTime.now().minusDays((Integer) r[3]).withHour(10).withMinute(30).format(MINUTE);
            String file = pdf(title + " - " + fullName(p));
            s.add("reports", pid, o("AsgSwc", "F", "Doctor", doctor[1], "File", link ? null : file, "_file", file,
                    "FileName", title + ".pdf", "Foundation", CareHandlers.hospital(doctor[2])[1], "IsApproved", "T",
                    "LinkAddress", link ? s.root() + "reports/" + id + ".pdf" : null, "LinkAddressEn", link ? s.root() + "reports/" + id + ".pdf?lang=en" : null,
                    "TranslateLang", null, "ReportDate", when, "ReportId", id, "ReportNumber", "R" + id, "ReportType", reportType(code)[1],
                    "Summary", title, "ReportTypeCode", code, "PatientId", str(p, "PatientNumber"), "AccessNumber", "A" + id,
                    "ReportNote", null, "PacsUrl", code.equals("RAD") ? s.root() + "pacs/" + id + ".html" : null, "_doctor", doctor[0]));
            if (code.equals("ULT")) {
                s.add("ultrasound", pid, o("ID", s.nextInt(), "OBJECT_UID", "1.2.840." + id, "ULTRASOUND_LINK", s.root() + "ultrasound/" + id + ".jpg",
                        "PATIENT_NUMBER", str(p, "PatientNumber"), "PERSON_ID", pid, "REG_DATE", when, "SERIES_UID", "1.2.840." + id + ".1",
                        "STUDY_UID", "1.2.840." + id + ".2", "TYPE", 1, "ULTRASOUND", title, "FEMUR_UZUNLUGU", "32 mm",
                        "TAHMINI_FETUS_AGIRLIK", "450 g", "MOTHER_WEIGHT", "68 kg", "WEEK", 22, "CURRENT_WEEK", 22, "DOCTOR_NAME", doctor[1]));
            }
        }
        String[] doctor = CareHandlers.doctor("D1001");
        s.add("plans", pid, plan(s, "4", LocalDate.now().plusDays(30), "Annual cardiology check-up", "4", doctor));
        s.notify(pid, 1, "Report", "Your latest reports are ready to view.");
        s.notify(pid, 3, "Planned care", "Your annual cardiology check-up is due. Book it from Planned care.");
    }

    // ---- health card -------------------------------------------------------------------------------------------

    private static void healthCard(BackendStandIn s) {
        s.on("HealthInformation/GetItemsKey", c -> ok(KEYS.entrySet().stream().map(e -> o("Type", e.getValue()[0],
                "TypeDefinition", e.getValue()[1], "FieldType", e.getValue()[3], "Name", e.getValue()[2],
                "Value", String.valueOf(e.getKey()), "IsRemovable", "1")).toList()));
        s.on("HealthInformation/GetMedicalResume", c -> ok(s.rows("resume", c.pid())));
        s.on("HealthInformation/GetMaxFormItem", c -> ok(o("ReturnValue", String.valueOf(1 + s.rows("resume", c.pid()).stream()
                .mapToInt(r -> r.get("ItemId").getAsInt()).max().orElse(0)))));
        s.on("HealthInformation/SetMedicalResume", c -> {
            String key = c.s("KeyNumber"), item = c.s("ItemNumber") == null ? "0" : c.s("ItemNumber");
            String[] k = KEYS.getOrDefault(c.n("KeyNumber", 0), new String[] {"0", "Other", "Other", "T"});
            if (blank(key)) return warn("Form field missing.");
            s.remove("resume", r -> eq(r, "_pid", c.pid()) && eq(r, "KeyNumber", key) && eq(r, "ItemId", item));
            // a free-text disease row (1354) is defined by the disease typed
            s.add("resume", c.pid(), o("KeyNumber", key, "TypeId", k[0], "ItemId", item, "TypeName", k[1], "KeyDefinition",
                    key.equals("1354") ? c.s("Value") : k[2], "KeyValue", c.s("Value"), "IsRemovable", "1", "Description", c.s("Comment")));
            return ok();
        });
        s.on("HealthInformation/RemoveMedicalResume", c -> {
            s.remove("resume", r -> eq(r, "_pid", c.pid()) && eq(r, "ItemId", String.valueOf(c.n("ItemNumber", 0))));
            return ok();
        });

        s.on("HealthInformation/GetDrugs", c -> ok(DRUGS.stream().filter(d -> blank(c.s("Keyword"))
                || d.toLowerCase().contains(c.s("Keyword").toLowerCase())).map(d -> o("DRUG", d)).toList()));
        s.on("HealthInformation/GetPatientDrugs", c -> ok(s.rows("drugs", c.pid()).stream().map(HealthHandlers::drugOut).toList()));
        s.on("HealthInformation/AddPatientDrug", c -> {
            if (blank(c.s("DrugName"))) return warn("Please enter the medicine.");
            String now = LocalDateTime.now().format(MINUTE);
            JsonObject drug = o("PersonDrugId", s.nextInt(), "DrugName", null, "CreateDate", now, "UpdateDate", now, "UseMethod", null,
                    "TimesPerDay", null, "TimesPerSession", null, "Unit", null, "IsActive", true, "IsFromENabiz", false, "IsExpired", false,
                    "StartDate", null, "EndDate", null, "ReminderHours", List.of(), "PatientNumber", str(c.person(), "PatientNumber"),
                    "PersonId", c.pid(), "ReportNumber", null, "BarcodeNumber", null);
            copy(c.body, drug);
            return ok(drugOut(s.add("drugs", c.pid(), drug)));
        });
        s.on("HealthInformation/UpdatePatientDrug", c -> {
            JsonObject drug = s.first("drugs", d -> d.get("PersonDrugId").getAsInt() == c.n("PersonDrugId", -1));
            if (drug == null) return warn("Medicine not found.");
            copy(c.body, drug);
            drug.addProperty("UpdateDate", LocalDateTime.now().format(MINUTE));
            return ok();
        });
        s.on("HealthInformation/DeletePatientDrug", c -> s.remove("drugs", d -> d.get("PersonDrugId").getAsInt() == c.n("PersonDrugId", -1))
                ? ok() : warn("Medicine not found."));
        s.on("HealthInformation/GetPrescriptionDrugs", c -> {
            JsonObject report = s.first("reports", r -> eq(r, "ReportNumber", c.s("ReportNumber")) && eq(r, "ReportTypeCode", "REC"));
            if (report == null) return ok(List.of());
            String pid = str(report, "_pid"), number = str(report, "ReportNumber");
            // the prescription's drugs become the person's e-Nabiz drugs once, so that a reminder can be set on them
            for (String[] d : report.has("_drugs") ? new String[0][] : PRESCRIPTION) {
                s.add("drugs", pid, o("PersonDrugId", s.nextInt(), "DrugName", d[0], "CreateDate", str(report, "ReportDate"),
                        "UpdateDate", str(report, "ReportDate"),
                        "UseMethod", d[1], "TimesPerDay", d[2], "TimesPerSession", d[3], "Unit", d[4], "IsActive", true, "IsFromENabiz", true,
                        "IsExpired", false, "StartDate", day(date(str(report, "ReportDate"))), "EndDate", day(date(str(report, "ReportDate")).plusDays(10)),
                        "ReminderHours", List.of(), "PatientNumber", str(report, "PatientId"), "PersonId", pid,
                        "ReportNumber", number, "BarcodeNumber", null));
            }
            report.addProperty("_drugs", true);
            return ok(s.find("drugs", d -> eq(d, "_pid", pid) && eq(d, "ReportNumber", number)).stream().map(HealthHandlers::drugOut).toList());
        });

        s.on("HealthInformation/GetPatientOperations", c -> ok(s.rows("operations", c.pid())));
        s.on("HealthInformation/AddPatientOperation", c -> {
            if (blank(c.s("OperationName")) || date(c.s("Date")) == null) return warn("Please enter the operation and its date.");
            String now = LocalDateTime.now().format(MINUTE);
            s.add("operations", c.pid(), o("PersonOperationId", s.nextInt(), "OperationName", c.s("OperationName"), "CreateDate", now,
                    "UpdateDate", now, "OperationDate", c.s("Date"), "Service", c.s("Service"), "IsFromENabiz", c.n("FromENabiz", 0) == 1));
            return ok();
        });
        s.on("HealthInformation/DeletePatientOperation", c -> s.remove("operations",
                r -> r.get("PersonOperationId").getAsInt() == c.n("PersonOperationId", -1)) ? ok() : warn("Operation not found."));

        s.on("Vaccine/GetVaccineList", c -> {
            JsonObject p = c.person();
            LocalDate birth = p == null ? null : date(str(p, "BirthDate"));
            if (birth == null) return warn("Your birth date is needed for the vaccination calendar.");
            List<JsonObject> list = new ArrayList<>();
            for (Object[] v : VACCINES) list.add(vaccine(s, v, birth));
            return ok(o("Durum", 1, "Mesaj", null, "Sonuc", o("AsiTakvimi", list)));
        });
    }

    // ---- measurements and indicators ---------------------------------------------------------------------------

    private static void measurements(BackendStandIn s) {
        s.on("HealthInformation/GetAllKpiList", c -> ok(Arrays.stream(KPIS).filter(k -> k[8].equals("T")).map(HealthHandlers::indicator).toList()));
        s.on("PlannedTracking/GetKpiListByGroupPlanV2", c -> ok(s.rows("kpis", c.pid())));
        s.on("HealthInformation/AddKPIToGroupPlan", c -> {
            String[] k = kpi(c.s("KpiId"));
            if (k == null) return warn("Indicator not found.");
            if (!follow(s, c.pid(), k)) return warn("You already follow this indicator.");
            return ok();
        });
        s.on("HealthInformation/DeleteKPIFromGroupPlan", c -> s.remove("kpis", r -> eq(r, "_pid", c.pid()) && eq(r, "KpiId", c.s("KpiId")))
                ? ok() : warn("You do not follow this indicator."));
        s.on("HealthInformation/InsertPersonMeasurementDetailV2", c -> {
            String track = c.s("TrackId"), value = c.s("TrackValue");
            if (kpi(track) == null || blank(value) || date(c.s("TrackDate")) == null) return warn("Please enter a value and a date.");
            if (track.equals("173354")) {
                String[] parts = value.split("-");
                if (parts.length != 2) return warn("Please enter both blood pressure values.");
                String ids = s.nextInt() + "," + s.nextInt();
                measure(s, c.pid(), "173", parts[0].trim(), c.s("TrackDate"), ids, 0);
                measure(s, c.pid(), "354", parts[1].trim(), c.s("TrackDate"), ids, 1);
            } else {
                measure(s, c.pid(), track, value, c.s("TrackDate"), null, 0);
            }
            return ok();
        });
        s.on("HealthInformation/InsertPersonMeasurementDetailV3", c -> {
            JsonElement list = get(c.body, "MeasurmentList");
            if (list == null || !list.isJsonArray()) return warn("No measurement was sent.");
            for (JsonElement e : list.getAsJsonArray()) {
                JsonObject m = e.getAsJsonObject();
                String track = str(m, "TrackId"), value = str(m, "TrackValue"), when = str(m, "TrackDate");
                if (kpi(track) == null || date(when) == null) continue;
                s.remove("measurements", r -> eq(r, "_pid", c.pid()) && eq(r, "TrackId", track) && eq(r, "TrackDate", when));
                if (!blank(value)) measure(s, c.pid(), track, value, when, null, 0);
            }
            return ok();
        });
        s.on("HealthInformation/GetPersonAllMeasurementDetailsV3", c -> ok(measurementsOf(s, c.pid(), c.s("TrackId"), null)));
        s.on("HealthInformation/GetPersonMeasurementDetailByKpiId", c -> ok(measurementsOf(s, c.pid(), c.s("TrackId"), date(c.s("TrackDate")))));
        s.on("HealthInformation/GetMedicalDataFromDevice", c -> ok(measurementsOf(s, c.pid(), c.s("TrackId"), null).stream()
                .filter(m -> m.get("Source").getAsInt() == 3).toList()));
        s.on("PlannedTracking/GetBabyKpiValuesByKpiId", c -> ok(measurementsOf(s, c.pid(), c.s("TrackId"), null).stream()
                .filter(m -> eq(m, "_baby", c.s("BabyId"))).toList()));
        s.on("HealthInformation/DeletePersonMeasurementV2", c -> {
            Set<String> ids = Set.of(String.valueOf(c.s("UserProductTrackIds")).split("\\s*,\\s*"));
            boolean removed = s.remove("measurements", m -> eq(m, "_pid", c.pid()) && (c.b("DeleteAll") ? eq(m, "TrackType", c.s("TrackType"))
                    : ids.contains(str(m, "CustomerProductTrackId"))));
            return removed ? ok() : warn("Measurement not found.");
        });
    }

    private static void measure(BackendStandIn s, String pid, String track, String value, String when, String ids, int index) {
        String[] k = kpi(track);
        int id = ids == null ? s.nextInt() : Integer.parseInt(ids.split(",")[index]);
        String color;
        try {
            double v = Double.parseDouble(value.replace(',', '.'));
            color = k[6] == null ? "#9E9E9E" : v >= Double.parseDouble(k[6]) && v <= Double.parseDouble(k[7]) ? "#4CAF50" : "#F44336";
        } catch (NumberFormatException e) {
            color = "#9E9E9E";
        }
        s.add("measurements", pid, o("CreateDate", LocalDateTime.now().format(MINUTE), "CustomerProductTrackId", id,
                "CustomerProductTrackIds", ids == null ? String.valueOf(id) : ids, "StatusColor", color, "SubSystemId", 1, "TestCode", null,
                "TrackDate", when, "TrackId", Integer.parseInt(track), "TrackMaxValue", k[7], "TrackMinValue", k[6], "TrackName", k[1],
                "TrackType", k[4], "TrackValue", value, "UnitName", k[5], "Source", 2));
    }

    private static List<JsonObject> measurementsOf(BackendStandIn s, String pid, String kpiId, LocalDate day) {
        List<String> tracks = kpiId == null ? List.of() : KPI_GROUPS.getOrDefault(kpiId, List.of(kpiId));
        List<JsonObject> out = s.find("measurements", m -> eq(m, "_pid", pid) && tracks.contains(str(m, "TrackId"))
                && (day == null || day.equals(date(str(m, "TrackDate")))));
        out.sort(Comparator.comparing((JsonObject m) -> moment(str(m, "TrackDate"))).reversed());
        return out;
    }

    private static String[] kpi(String id) { return Arrays.stream(KPIS).filter(k -> k[0].equals(id)).findFirst().orElse(null); }

    private static JsonObject indicator(String[] k) {
        return o("BabyHeader", null, "BabyId", null, "EpisodeId", null, "KpiId", k[0], "KpiName", k[1], "PlanGroupTypeId", k[2],
                "PlanGroupTypeName", k[3], "TrackType", k[4], "IsCerebral", false);
    }

    private static boolean follow(BackendStandIn s, String pid, String[] k) {
        if (s.first("kpis", r -> eq(r, "_pid", pid) && eq(r, "KpiId", k[0])) != null) return false;
        s.add("kpis", pid, indicator(k));
        return true;
    }

    // ---- planned care ------------------------------------------------------------------------------------------

    private static void plans(BackendStandIn s) {
        s.on("PlannedTracking/GetPlansByGroupV3", c -> ok(s.rows("plans", c.pid()).stream().map(p -> planOut(s, c.pid(), p))
                .sorted(Comparator.comparing((JsonObject p) -> date(str(p, "PlanDate")))).toList()));
        s.on("PlannedTracking/InsertGroupPlanByPatient", c -> {
            String group = String.valueOf(c.s("PlanGroupTypeId"));
            if (group.equals("102")) {
                if (!s.find("plans", p -> eq(p, "_pid", c.pid()) && eq(p, "PlanTypeId", "102")).isEmpty()) return warn("Your vaccination plan is already in your calendar.");
                LocalDate birth = date(str(c.person(), "BirthDate"));
                if (birth == null) return warn("Your birth date is needed for the vaccination calendar.");
                for (Object[] v : VACCINES) {
                    JsonObject vac = vaccine(s, v, birth);
                    if (vac.get("Durum").getAsInt() == 3) {
                        s.add("plans", c.pid(), plan(s, "102", date(str(vac, "PlanlananIlkYapTarih")), str(vac, "AsiAdi"), "102", null));
                    }
                }
                return ok();
            }
            LocalDate start = date(c.s("StartDate"));
            int days = c.n("PeriodDurationDay", 0);
            if (!group.equals("100") && !group.equals("101")) return warn("Unknown plan type.");
            if (start == null || days < 1 || days > 7) return warn("Please choose a start date and 1 to 7 days.");
            for (int i = 0; i < days; i++) s.add("plans", c.pid(), plan(s, group, start.plusDays(i), null, group, null));
            follow(s, c.pid(), kpi(group.equals("100") ? "20000" : "173354"));
            return ok();
        });
        s.on("PlannedTracking/InsertUserFollow", c -> {
            LocalDate when = date(c.s("ActionDate"));
            String type = c.s("ActionTypeId");
            String name = CareHandlers.actionType(type);
            if (name == null || when == null) return warn("Please choose a plan type and a date.");
            JsonObject plan = plan(s, type, when, c.s("Detail"), "1", null);
            plan.addProperty("PlanTypeName", name);
            s.add("plans", c.pid(), plan);
            return ok();
        });
        s.on("PlannedTracking/DeleteUserCalendar", c -> {
            JsonObject plan = s.first("plans", p -> eq(p, "_pid", c.pid()) && eq(p, "PlanId", c.s("CalendarId")));
            if (plan == null) return warn("Plan not found.");
            if (planOut(s, c.pid(), plan).get("Appointment").isJsonObject()) return warn("A plan with an appointment cannot be deleted.");
            s.remove("plans", p -> p == plan);
            return ok();
        });
    }

    static JsonObject plan(BackendStandIn s, String type, LocalDate day, String description, String group, String[] doctor) {
        return o("PlanId", s.id(), "PlanTypeId", type, "PlanTypeName", PLAN_GROUPS.get(type), "PlanDate", day(day), "Description", description,
                "Appointment", null, "FacilityId", doctor == null ? null : doctor[2], "FacilityName", doctor == null ? null : CareHandlers.hospital(doctor[2])[1],
                "MedicalServiceId", doctor == null ? null : doctor[3], "MedicalServiceName", doctor == null ? null : CareHandlers.service(doctor[3]),
                "DoctorCode", doctor == null ? null : doctor[0], "DoctorName", doctor == null ? null : doctor[1], "IsCerebral", false,
                "PlanGroupTypeId", group, "PlanGroupTypeName", PLAN_GROUPS.get(group), "StatusId", null, "MeasurementStatusId", null);
    }

    /** A plan with its state now: measurements entered for the day, or the appointment booked for it. */
    private static JsonObject planOut(BackendStandIn s, String pid, JsonObject plan) {
        JsonObject out = plan.deepCopy();
        LocalDate day = date(str(plan, "PlanDate"));
        String type = str(plan, "PlanTypeId");
        if (type.equals("100") || type.equals("101")) {
            boolean entered = !measurementsOf(s, pid, type.equals("100") ? "20000" : "173354", day).isEmpty();
            out.addProperty("MeasurementStatusId", entered ? 1 : day.isBefore(LocalDate.now()) ? 3 : 2);
            return out;
        }
        JsonObject appointment = CareHandlers.appointmentsOf(s, pid).stream().filter(a -> eq(a, "_calendar", str(plan, "PlanId"))).findFirst().orElse(null);
        out.add("Appointment", appointment);
        out.addProperty("StatusId", appointment != null ? (appointment.get("IsCompleted").getAsBoolean() ? 3 : 2) : day.isBefore(LocalDate.now()) ? 0 : 1);
        return out;
    }

    // ---- reports -----------------------------------------------------------------------------------------------

    private static void reports(BackendStandIn s) {
        s.on("Report/GetReportTypes", c -> ok(Arrays.stream(REPORT_TYPES).map(t -> o("Type", t[0], "TypeDescription", t[1], "TypeId", t[2])).toList()));
        Handler list = c -> {
            JsonObject p = c.person();
            if (p == null) return warn("Person not found.");
            if (s.reportErrorType != null) {
                JsonObject env = warn("Your reports can't be listed right now. Our call centre can help you.");
                env.addProperty("ErrorType", s.reportErrorType);
                return env;
            }
            if (!p.has("_reports") || !p.get("_reports").getAsBoolean()) {
                JsonObject env = warn("To see your health records, confirm your identity with the code we send to your phone.");
                env.addProperty("ErrorType", 6);
                return env;
            }
            LocalDate from = date(c.s("ReportStartDate")), to = date(c.s("ReportEndDate"));
            String type = c.s("ReportType"), doctor = c.s("DoctorCode");
            List<JsonObject> found = s.rows("reports", c.pid()).stream()
                    // the medications screens ask for prescriptions with ReportType "0"
                    .filter(r -> blank(type) || eq(r, "ReportTypeCode", "0".equals(type) ? "REC" : type))
                    .filter(r -> blank(doctor) || eq(r, "_doctor", doctor) || str(r, "Doctor").toLowerCase().contains(doctor.toLowerCase()))
                    .filter(r -> (from == null || !date(str(r, "ReportDate")).isBefore(from)) && (to == null || !date(str(r, "ReportDate")).isAfter(to)))
                    .sorted(Comparator.comparing((JsonObject r) -> moment(str(r, "ReportDate"))).reversed()).toList();
            int page = c.n("Page", 0), size = c.n("PageSize", 0);
            if (page > 0 && size > 0) found = found.subList(Math.min(found.size(), (page - 1) * size), Math.min(found.size(), page * size));
            return ok(found);
        };
        s.on("Report/GetReportsV7", list);
        s.on("Report/GetReportRefOperation", list);
        s.on("Report/GetUltrasoundReportByDateV2", c -> ok(s.rows("ultrasound", c.pid()).stream()
                .filter(u -> date(c.s("ReportDate")) == null || date(c.s("ReportDate")).equals(date(str(u, "REG_DATE")))).toList()));
    }

    private static String[] reportType(String code) {
        return Arrays.stream(REPORT_TYPES).filter(t -> t[0].equals(code)).findFirst().orElseThrow();
    }

    /** A one-page PDF showing the text (base64, as Report.File carries it). */
    private static String pdf(String text) {
        String content = "BT /F1 18 Tf 72 760 Td (" + text.replaceAll("[()\\\\]", "") + ") Tj ET";
        String[] objects = {"<</Type/Catalog/Pages 2 0 R>>", "<</Type/Pages/Kids[3 0 R]/Count 1>>",
                "<</Type/Page/Parent 2 0 R/MediaBox[0 0 595 842]/Contents 4 0 R/Resources<</Font<</F1 5 0 R>>>>>>",
                "<</Length " + content.length() + ">>stream\n" + content + "\nendstream", "<</Type/Font/Subtype/Type1/BaseFont/Helvetica>>"};
        StringBuilder b = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objects.length; i++) {
            offsets.add(b.length());
            b.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = b.length();
        b.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        offsets.forEach(off -> b.append(String.format("%010d 00000 n \n", off)));
        b.append("trailer\n<</Size ").append(objects.length + 1).append("/Root 1 0 R>>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return Base64.getEncoder().encodeToString(b.toString().getBytes(StandardCharsets.ISO_8859_1));
    }

    // ---- notifications -----------------------------------------------------------------------------------------

    private static void notifications(BackendStandIn s) {
        s.on("Notification/GetNotificationCount", c -> ok(List.of(o("NotificationCount",
                String.valueOf(s.rows("notifications", c.pid()).stream().filter(n -> !n.get("IsRead").getAsBoolean()).count())))));
        s.on("Notification/GetUserNotificationsV3", c -> {
            List<JsonObject> all = s.rows("notifications", c.pid());
            all.sort(Comparator.comparing((JsonObject n) -> n.get("Id").getAsInt()).reversed());
            int size = c.n("PageSize", 20) <= 0 ? 20 : c.n("PageSize", 20), page = Math.max(1, c.n("PageNumber", 1));
            return ok(o("Record", all.subList(Math.min(all.size(), (page - 1) * size), Math.min(all.size(), page * size)), "TotalCount", all.size()));
        });
        s.on("Notification/UpdateUserNotificationReadV2", c -> {
            JsonElement ids = get(c.body, "NotificationIdList");
            JsonArray list = ids != null && ids.isJsonArray() ? ids.getAsJsonArray() : new JsonArray();
            for (JsonElement id : list) {
                s.find("notifications", n -> n.get("Id").getAsInt() == id.getAsInt()).forEach(n -> n.addProperty("IsRead", true));
            }
            return ok();
        });
    }

    // ---- helpers -----------------------------------------------------------------------------------------------

    /** Copies the request's fields onto a row's existing keys (names matched ignoring case). */
    private static void copy(JsonObject from, JsonObject row) {
        for (String key : row.keySet().toArray(new String[0])) {
            JsonElement v = get(from, key);
            if (v != null && !v.isJsonNull() && !key.equals("PersonDrugId") && !key.equals("PersonId")) row.add(key, v);
        }
    }

    private static JsonObject drugOut(JsonObject drug) {
        JsonObject out = drug.deepCopy();
        LocalDate end = date(str(drug, "EndDate"));
        out.addProperty("IsExpired", end != null && end.isBefore(LocalDate.now()));
        return out;
    }

    /** The vaccine service sends its dates as yyyy-MM-dd'T'HH:mm:ss'Z', and its send time with milliseconds. */
    private static final String VACCINE_TIME = "T00:00:00Z";

    private static JsonObject vaccine(BackendStandIn s, Object[] v, LocalDate birth) {
        int months = (Integer) v[3];
        LocalDate due = months >= 0 ? birth.plusMonths(months) : LocalDate.of(LocalDate.now().getYear(), Month.OCTOBER, 1);
        if (months < 0 && due.isBefore(LocalDate.now())) due = due.plusYears(1);
        boolean done = due.isBefore(LocalDate.now());
        return o("type", null, "sysTakipNo", v[1] + "-" + birth.getYear(), "AsiAdi", v[0], "AsininDozu", v[2],
                "KurumAdi", done ? CareHandlers.HOSPITALS[0][1] : null, "YapilmaTarihi", done ? due + VACCINE_TIME : null,
                "PlanlananIlkYapTarih", due + VACCINE_TIME, "PlanlananSonYapTarih", due.plusMonths(1) + VACCINE_TIME, "HekimAdSoyad", done ? "Dr. Can Yilmaz" : null,
                "ToplamErtelemeSuresi", "0", "AsiKodu", v[1], "GonderimZamani", done ? due + "T00:00:00.000Z" : null, "Durum", done ? 1 : 3);
    }
}
