// Stand-in for the Caltatia backend: accounts (Guest/*, Membership/*, Profile/*), for tests and the start command.
package com.caltatia.stub;

import static com.caltatia.stub.BackendStandIn.*;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * People are Person-model objects in {@code s.persons}; "_pw" makes one an app account. Hospital patients without
 * an account ("_record") can register with SetPersonForRegister; anyone else registers with CreateTempUser and
 * activates with the SMS code, which is the first password (IsPasswordChangeRequired until it is changed).
 */
final class AccountHandlers {
    private AccountHandlers() { }

    /** Patients the hospital knows who have no app account: identity no., e-mail, first, last, birth, gender, phone, nation. */
    private static final Object[][] PATIENTS = {
            {"12345678950", "deniz.aydin@example.com", "Deniz", "Aydin", "15.04.1985", 2, "905551112233", "1"},
            {"23456789060", null, "Ece", "Aydin", "10.06.2015", 2, "905551112233", "1"},
            {"34567890170", "mert.ozturk@example.com", "Mert", "Ozturk", "20.11.1978", 1, "905554445566", "1"},
            {"C01X00T47", "anna.smith@example.com", "Anna", "Smith", "02.09.1990", 2, "447700900123", "2"},
    };
    static final Object[][] RELATION_TYPES = {{1, "Mother"}, {2, "Father"}, {3, "Child"}, {4, "Spouse"}, {5, "Sibling"}, {6, "Other"}};
    private static final int CHILD = 3;
    private static final Set<String> INT_FIELDS = Set.of("Gender", "CountryId", "IdentityType", "AppointmentLanguageId", "RelationTypeId");
    private static final Set<String> PROTECTED = Set.of("PersonId", "Password", "PatientNumber", "Age", "ActiveStatus",
            "ActivationStatus", "LifeClubMemberId", "TotalBonus", "PhotoLink", "IsPasswordChangeRequired", "IsTwoFactor");

    static void register(BackendStandIn s) {
        for (Object[] r : PATIENTS) {
            JsonObject p = newPerson(s, o("IdentityNumber", r[0], "Email", r[1], "FirstName", r[2], "LastName", r[3],
                    "BirthDate", r[4], "Gender", r[5], "Phone", r[6], "Nation", r[7], "IdentityType", "1".equals(r[7]) ? 1 : 2,
                    "CountryId", "1".equals(r[7]) ? 1 : 3));
            p.addProperty("_record", true);
            p.addProperty("ActiveStatus", 2);
        }
        // an examination the hospital's own system (Cerebral) planned for Mert: the app offers the call centre to book it
        s.add("plans", str(s.findPerson("34567890170", null, x -> true), "PersonId"), HealthHandlers.plan(s, "4", LocalDate.now().plusDays(14),
                "Internal medicine examination", "4", CareHandlers.doctor("D1002"))).addProperty("IsCerebral", true);
        guest(s);
        membership(s);
        profile(s);
    }

    // ---- Guest -------------------------------------------------------------------------------------------------

    private static void guest(BackendStandIn s) {
        s.on("Guest/CheckVersion", c -> ok(s.appVersion.equals(c.s("Version")) ? o("HasRecord", true, "Url", null)
                : o("HasRecord", false, "Url", s.root() + "store/com.caltatia")));
        s.on("Guest/CheckCloudFlareAvailable", c -> ok(s.cloudFlare));
        Handler login = c -> {
            JsonObject p = s.account(c.s("UserName"));
            if (p == null && s.findPerson(c.s("UserName"), null, x -> x.has("_temp")) != null) {
                return warn("Your account is not activated yet. Please complete the SMS verification.");
            }
            if (p == null || !p.get("_pw").getAsString().equals(c.s("Password"))) {
                return warn("The identity number / e-mail or the password is wrong.");
            }
            String pid = str(p, "PersonId");
            if (!s.twoFactor && !p.get("IsTwoFactor").getAsBoolean()) return ok(s.login(pid));
            String token = s.sendOtp("2fa", o("pid", pid), mask(p));
            return detail(ok(o("Token", null, "ConfirmationToken", token, "IsTwoFactor", true, "PersonId", pid)),
                    "We sent a verification code to " + mask(p) + ".");
        };
        s.on("Guest/LoginV5", login);
        s.on("Guest/Login", login);
        s.on("Guest/ValidateTwoFactor", c -> {
            JsonObject data = s.takeOtp(c.s("ConfirmationToken"), c.s("ConfirmationCode"), "2fa");
            return data == null ? warn(WRONG_CODE) : ok(s.login(str(data, "pid")));
        });
        s.on("Guest/RefreshTwoFactor", c -> {
            Otp old = s.otps.remove(String.valueOf(c.s("ConfirmationToken")));
            if (old == null || !old.purpose().equals("2fa")) return warn("Please log in again.");
            String pid = str(old.data(), "pid");
            return ok(o("Token", null, "ConfirmationToken", s.sendOtp("2fa", old.data(), mask(s.persons.get(pid))),
                    "IsTwoFactor", true, "PersonId", pid));
        });

        s.on("Guest/CreateTempUserV5", c -> {
            if (blank(c.s("FirstName")) || blank(c.s("LastName"))) return warn("Please enter your name and surname.");
            if (blank(c.s("IdentityNumber")) && blank(c.s("Email"))) return warn("Please enter your identity number or e-mail.");
            if (blank(c.s("Phone"))) return warn("Please enter your phone number.");
            JsonObject known = s.findPerson(c.s("IdentityNumber"), null, x -> !x.has("_temp"));
            if (known == null) known = s.findPerson(c.s("Email"), null, x -> !x.has("_temp"));
            if (active(known)) return warn("An account with this identity number or e-mail already exists. Please log in.");
            if (known != null) return warn("We already have your patient record. Please register with your identity number and birth date.");
            s.persons.values().removeIf(p -> p.has("_temp") && (eq(p, "IdentityNumber", c.s("IdentityNumber")) || eq(p, "Email", c.s("Email"))));
            JsonObject p = newPerson(s, c.body);
            p.addProperty("_temp", true);
            p.addProperty("_otp", s.sendOtp("activate", o("pid", str(p, "PersonId")), mask(p)));
            return detail(ok(o("TempPersonId", str(p, "PersonId"))), "We sent a verification code to " + mask(p) + ".");
        });
        s.on("Guest/ResendOtpForActivateTempUser", c -> {
            JsonObject p = s.persons.get(String.valueOf(c.s("PersonId")));
            if (p == null || !p.has("_temp")) return warn("No registration is waiting for activation.");
            s.otps.remove(str(p, "_otp"));
            p.addProperty("_otp", s.sendOtp("activate", o("pid", str(p, "PersonId")), mask(p)));
            return ok(mask(p));
        });
        s.on("Guest/ActivateTempUserV4", c -> {
            JsonObject p = s.persons.get(String.valueOf(c.s("PersonId")));
            if (p == null || !p.has("_temp")) return warn("No registration is waiting for activation.");
            if (s.takeOtp(str(p, "_otp"), c.s("ActivationCode"), "activate") == null) return warn(WRONG_CODE);
            p.remove("_temp");
            p.remove("_otp");
            activate(s, p, c.s("ActivationCode"), c.b("NoComm"), c.b("SeeHealthRecord"));
            return ok();
        });

        // hospital patients: look up, get a code, become an account
        s.on("Guest/GetPersonForRegister", c -> {
            JsonObject p = s.findPerson(credential(c), c.s("BirthDate"), x -> !x.has("_temp"));
            if (active(p)) return warn("You already have an account. Please log in.");
            if (p == null) {
                JsonObject env = warn("We could not find a patient record with these details.");
                env.add("ResultObject", patient(null));
                return env;
            }
            return ok(patient(p));
        });
        s.on("Guest/SendOtpToUser", c -> {
            JsonObject p = s.findPerson(credential(c), c.s("BirthDate"), x -> !x.has("_temp") && !active(x));
            if (p == null) return warn("We could not find a patient record with these details.");
            return detail(ok(s.sendOtp("register", o("pid", str(p, "PersonId")), mask(p))), "We sent a verification code to " + mask(p) + ".");
        });
        s.on("Guest/SetPersonForRegister", c -> {
            JsonObject data = s.takeOtp(c.s("ConfirmationToken"), c.s("ConfirmationCode"), "register");
            if (data == null) return warn(WRONG_CODE);
            JsonObject p = s.persons.get(str(data, "pid"));
            activate(s, p, c.s("ConfirmationCode"), c.b("NoComm"), true);
            p.addProperty("ActiveStatus", 2);
            return ok(s.login(str(p, "PersonId")));
        });

        // access to health records (reports answer ErrorType 6 until this is done)
        s.on("Guest/GetPersonForReport", c -> {
            JsonObject p = c.person();
            return p == null ? warn("Person not found.") : ok(patient(p));
        });
        s.on("Guest/SendOtpToUserForReport", c -> {
            JsonObject p = c.person();
            String cred = credential(c);
            if (p == null || (cred != null && !eq(p, "IdentityNumber", cred) && !eq(p, "Email", cred))
                    || (c.s("BirthDate") != null && !java.util.Objects.equals(date(c.s("BirthDate")), date(str(p, "BirthDate"))))) {
                return warn("The details do not match our records.");
            }
            return detail(ok(s.sendOtp("report", o("pid", str(p, "PersonId")), mask(p))), "We sent a verification code to " + mask(p) + ".");
        });
        s.on("Guest/SetPersonForReport", c -> {
            JsonObject data = s.takeOtp(c.s("ConfirmationToken"), c.s("ConfirmationCode"), "report");
            if (data == null) return warn(WRONG_CODE);
            s.persons.get(str(data, "pid")).addProperty("_reports", true);
            return ok(o("Token", c.token, "ConfirmationToken", null, "IsTwoFactor", false, "PersonId", str(data, "pid")));
        });

        // forgotten password
        s.on("Guest/ForgotPassword", c -> {
            JsonObject p = s.findPerson(c.s("Credential"), c.s("BirthDate"), BackendStandIn::active);
            if (p == null) return warn("No account matches this identity number / e-mail and birth date.");
            return detail(ok(o("ConfirmationToken", s.sendOtp("reset", o("pid", str(p, "PersonId")), mask(p)), "PhoneNumber", mask(p))),
                    "We sent a verification code to " + mask(p) + ".");
        });
        s.on("Guest/ConfirmOTPForResetPassword", c -> {
            JsonObject data = s.takeOtp(c.s("ConfirmationToken"), c.s("ConfirmationCode"), "reset");
            return data == null ? warn(WRONG_CODE) : ok(o("PasswordResetToken", s.grant("newPassword", data)));
        });
        s.on("Guest/ChangePasswordWithToken", c -> {
            if (blank(c.s("Password")) || !c.s("Password").equals(c.s("ConfirmPassword"))) return warn("The passwords do not match.");
            JsonObject data = s.takeOtp(c.s("PasswordResetToken"), null, "newPassword");
            if (data == null) return warn("The password reset has expired. Please start again.");
            setPassword(s.persons.get(str(data, "pid")), c.s("Password"));
            return ok();
        });

        // e-mail / phone change: current password, then a code
        for (String[] f : new String[][] {{"Email", "NewEmail"}, {"Phone", "NewPhoneNumber"}}) {
            s.on("Guest/Change" + f[0] + "Request", c -> {
                JsonObject master = s.persons.get(c.s("MasterPersonId") != null ? c.s("MasterPersonId") : String.valueOf(c.me));
                JsonObject p = c.person() != null ? c.person() : master;
                String value = c.s(f[1]);
                if (master == null || !active(master) || !master.get("_pw").getAsString().equals(c.s("CurrentPassword"))) {
                    return warn("Your current password is wrong.");
                }
                if (blank(value) || (f[0].equals("Email") && !value.contains("@"))) return warn("Please enter a valid " + f[0].toLowerCase() + ".");
                JsonObject other = f[0].equals("Email") ? s.account(value) : null;
                if (other != null && other != p) return warn("This e-mail address is already in use.");
                JsonObject target = o("Phone", value);
                normalize(target);
                String to = f[0].equals("Phone") ? mask(target) : mask(p);
                String token = s.sendOtp(f[0], o("pid", str(p, "PersonId"), "value", value), to);
                return detail(ok(o("ConfirmationToken", token)), "We sent a verification code to " + to + ".");
            });
            s.on("Guest/Change" + f[0] + "Confirm", c -> {
                JsonObject data = s.takeOtp(c.s("ConfirmationToken"), c.s("ConfirmationCode"), f[0]);
                if (data == null) return warn(WRONG_CODE);
                JsonObject p = s.persons.get(str(data, "pid"));
                p.addProperty(f[0], str(data, "value"));
                normalize(p);
                return ok();
            });
        }
    }

    // ---- Membership --------------------------------------------------------------------------------------------

    private static void membership(BackendStandIn s) {
        s.on("Membership/GetPersonV8", c -> {
            JsonObject p = c.person();
            return p == null ? warn("Person not found.") : ok(personOut(s, p, c.me));
        });
        for (String path : List.of("Membership/UpdateActivatedUserV5", "Membership/UpdatePersonV3",
                "Membership/UpdateCountryAndAppointmentLanguage", "Membership/UpdatePersonAgreements")) {
            s.on(path, c -> {
                JsonObject p = c.person();
                if (p == null) return warn("Person not found.");
                merge(p, c.body);
                JsonObject relation = s.first("relations", r -> String.valueOf(r.get("CustomerRelationId")).equals(c.s("CustomerRelationId")));
                if (relation != null && c.n("CustomerRelationTypeId", 0) > 0) relation.addProperty("RelationTypeId", c.n("CustomerRelationTypeId", 0));
                return ok();
            });
        }
        s.on("Membership/UpdatePersonComm", c -> {
            JsonObject p = c.person();
            p.addProperty("EmailNoComm", c.n("MailNoComm", 0) == 1);
            p.addProperty("CallNoComm", c.n("PhoneNoComm", 0) == 1);
            p.addProperty("SmsNoComm", c.n("SmsNoComm", 0) == 1);
            p.addProperty("ShowCommOptionsPopup", false);
            return ok();
        });
        s.on("Membership/UpdatePasswordV2", c -> {
            if (blank(c.s("NewPassword"))) return warn("Please enter a new password.");
            setPassword(c.person(), c.s("NewPassword"));
            return ok();
        });
        s.on("Membership/UpdatePassword", c -> {
            JsonObject p = c.person();
            if (!active(p) || !p.get("_pw").getAsString().equals(c.s("CurrentPassword"))) return warn("Your current password is wrong.");
            if (blank(c.s("NewPassword"))) return warn("Please enter a new password.");
            setPassword(p, c.s("NewPassword"));
            return ok();
        });
        s.on("Membership/Logout", c -> {
            s.tokens.remove(c.token);
            return ok();
        });
        s.on("Membership/AckLog", c -> {
            s.add("logs", c.pid(), o("type", "ack"));
            return ok();
        });
        s.on("Membership/GetCaltatiaBonus", c -> {
            String number = c.s("PatientNumber");
            JsonObject p = s.persons.values().stream().filter(x -> eq(x, "PatientNumber", number)).findFirst().orElse(c.person());
            return ok(p == null ? 0 : Integer.parseInt(str(p, "TotalBonus")));
        });
        s.on("Membership/FindPerson", c -> {
            JsonObject p = s.findPerson(c.s("Credential"), c.s("BirthDate"), x -> !x.has("_temp"));
            if (p == null) return warn("No person matches these details.");
            return ok(o("PatientName", str(p, "FirstName"), "PatientSurname", str(p, "LastName"), "PatientPhone", mask(p),
                    "PatientMail", str(p, "Email"), "PersonId", str(p, "PersonId"), "Status", active(p) ? "T" : "F"));
        });
        // access to someone without an account: a code goes to that person's phone
        s.on("Membership/SendRelationRequest", c -> {
            JsonObject target = s.persons.get(String.valueOf(c.s("RelatedPersonId")));
            if (target == null) target = s.findPerson(c.s("Credential"), c.s("BirthDate"), x -> !x.has("_temp"));
            if (target == null) return warn("No person matches these details.");
            if (target == c.person()) return warn("You cannot add yourself.");
            String token = s.sendOtp("relation", o("by", c.pid(), "for", str(target, "PersonId"), "type", c.n("RelationType", 6)), mask(target));
            return detail(ok(o("ConfirmationToken", token, "PhoneNumber", mask(target))), "We sent a verification code to " + mask(target) + ".");
        });
        s.on("Membership/ConfirmRelationRequest", c -> {
            JsonObject data = s.takeOtp(c.s("ConfirmationToken"), c.s("ConfirmationCode"), "relation");
            if (data == null) return warn(WRONG_CODE);
            relate(s, str(data, "by"), str(data, "for"), data.get("type").getAsInt());
            return ok("The profile was added.");
        });
    }

    // ---- Profile -----------------------------------------------------------------------------------------------

    private static void profile(BackendStandIn s) {
        s.on("Profile/GetRelationTypes", c -> ok(relationTypes()));
        s.on("Profile/AddProfileV2", c -> {
            if (blank(c.s("FirstName")) || blank(c.s("LastName"))) return warn("Please enter the name and surname.");
            if (s.findPerson(c.s("IdentityNumber"), null, x -> !x.has("_temp")) != null) {
                return warn("A person with this identity number is already registered. Please send an access request instead.");
            }
            JsonObject body = c.body.deepCopy();
            body.remove("PersonId");
            JsonObject p = newPerson(s, body);
            p.addProperty("_sub", true);
            p.addProperty("_reports", c.b("IsSeeReport"));
            relate(s, c.pid(), str(p, "PersonId"), c.n("RelationTypeId", 6));
            return ok();
        });
        s.on("Profile/AddRelationRequestV2", c -> {
            JsonObject target = s.findPerson(c.s("Credential"), c.s("BirthDate"), BackendStandIn::active);
            if (target == null) return warn("No member matches these details.");
            String by = c.pid(), to = str(target, "PersonId");
            if (to.equals(by) || relation(s, by, to) != null) return warn("You can already see this profile.");
            s.remove("relationRequests", r -> eq(r, "_pid", by) && eq(r, "for", to));
            s.add("relationRequests", by, o("for", to, "type", c.n("RelationType", 6)));
            s.notify(to, 4, "Relation request", fullName(s.persons.get(by)) + " would like to see your profile.");
            return detail(ok(), "Your request was sent.");
        });
        s.on("Profile/GetRelationRequestFor", c -> ok(s.find("relationRequests", r -> eq(r, "for", c.pid())).stream()
                .map(r -> {
                    JsonObject by = s.persons.get(str(r, "_pid"));
                    return o("PersonId", str(by, "PersonId"), "PersonIdRel", c.pid(), "PersonName", fullName(by),
                            "RelationType", relationName(r.get("type").getAsInt()), "IdentityNumber", str(by, "IdentityNumber"));
                }).toList()));
        for (boolean confirm : new boolean[] {true, false}) {
            s.on(confirm ? "Profile/ConfirmRelationRequestFor" : "Profile/DenyRelationRequestFor", c -> {
                String by = c.s("RequestBy"), to = c.s("RequestFor") != null ? c.s("RequestFor") : c.pid();
                JsonObject request = s.first("relationRequests", r -> eq(r, "_pid", by) && eq(r, "for", to));
                if (request == null) return warn("This request is no longer waiting.");
                s.remove("relationRequests", r -> r == request);
                if (confirm) relate(s, by, to, request.get("type").getAsInt());
                return ok();
            });
        }
        s.on("Profile/DeletePersonRelation", c -> s.remove("relations",
                r -> eq(r, "_pid", c.s("MasterPersonId")) && eq(r, "PersonId", c.s("PersonId"))) ? ok() : warn("This relation does not exist."));
        s.on("Profile/GetPersonRelationsV2", c -> {
            JsonObject self = s.persons.get(c.pid());
            List<JsonObject> out = new ArrayList<>();
            if (self != null) out.add(personRelation(self, 0, 0));
            for (JsonObject r : s.rows("relations", c.pid())) {
                out.add(personRelation(s.persons.get(str(r, "PersonId")), r.get("CustomerRelationId").getAsInt(), r.get("RelationTypeId").getAsInt()));
            }
            return ok(out);
        });
        s.on("Profile/GetMasterRelations", c -> ok(s.find("relations", r -> eq(r, "PersonId", c.pid())).stream()
                .map(r -> o("PersonId", c.pid(), "PersonIdRel", str(r, "_pid"), "PersonName", fullName(s.persons.get(str(r, "_pid"))),
                        "PersonRelation", relationName(r.get("RelationTypeId").getAsInt()))).toList()));
        // a child profile that has turned 18 leaves its parent's list
        s.on("Profile/Check18YearsOldRemoveV2", c -> {
            List<JsonObject> grown = s.find("relations", r -> eq(r, "_pid", c.pid()) && r.get("RelationTypeId").getAsInt() == CHILD
                    && !active(s.persons.get(str(r, "PersonId"))) && age(s.persons.get(str(r, "PersonId"))) >= 18);
            s.remove("relations", grown::contains);
            return ok(grown.size());
        });
        s.on("Profile/UpdateKVKKInfoRead", c -> {
            c.person().addProperty("ShowKvkkPopUp", false);
            return ok();
        });
        s.on("Profile/UpdateProfilePhotoV2", c -> {
            JsonObject p = c.person();
            if (p == null) return warn("Person not found.");
            String photo = c.s("Photo");
            if (blank(photo)) {
                p.remove("_photo");
                p.add("PhotoLink", null);
            } else {
                p.addProperty("_photo", photo);
                p.addProperty("PhotoLink", s.root() + "photos/" + str(p, "PersonId") + ".jpg?v=" + s.nextInt());
            }
            return ok(text(p.get("PhotoLink")));
        });
    }

    // ---- people ------------------------------------------------------------------------------------------------

    /** A new Person with every field of the app's Person model, filled from a request. */
    static JsonObject newPerson(BackendStandIn s, JsonObject from) {
        String pid = s.id();
        JsonObject p = o("ActivationStatus", "F", "ActiveStatus", 1, "Age", null, "BirthDate", null, "BloodGroup", null,
                "CallNoComm", false, "DisclaimerAccepted", true, "Email", null, "EmailNoComm", false, "FirstName", null,
                "Gender", null, "GenderDesc", null, "IdentityNumber", null, "Insurance", null, "LastName", null, "Nation", "1",
                "Password", null, "PatientNumber", "20" + pid, "PersonId", pid, "Phone", null, "CountryCode", "90",
                "PhotoLink", null, "RelationTypeId", null, "ShareDoctor", false, "SmsNoComm", false, "LifeClubMemberId", null,
                "TotalBonus", "0", "ShowKvkkPopUp", false, "CountryId", null, "CountryName", null, "IdentityType", 1,
                "AppointmentLanguageId", null, "IsTwoFactor", false, "UserAgreementAccepted", false, "PrivacyPolicyAccepted", false,
                "ExplicitConsentTextAccepted", false, "ShowCommOptionsPopup", false, "IsPasswordChangeRequired", false,
                "IsInPatient", false, "IsAssistantAvailable", false, "AsistanUrl", null);
        merge(p, from);
        s.persons.put(pid, p);
        return p;
    }

    /** Copies the request's fields that the Person model has (names matched ignoring case), then tidies them. */
    static void merge(JsonObject p, JsonObject from) {
        for (Map.Entry<String, JsonElement> e : from.entrySet()) {
            String key = p.keySet().stream().filter(k -> k.equalsIgnoreCase(e.getKey())).findFirst().orElse(null);
            if (key == null || PROTECTED.contains(key) || e.getValue().isJsonNull()) continue;
            if (INT_FIELDS.contains(key)) {
                try { p.addProperty(key, (int) Double.parseDouble(e.getValue().getAsString())); } catch (RuntimeException ignored) { }
            } else {
                p.add(key, e.getValue());
            }
        }
        normalize(p);
    }

    /** Birth date as dd.MM.yyyy, phone split into country code + 10 digits, derived descriptions. */
    static void normalize(JsonObject p) {
        if (date(str(p, "BirthDate")) != null) p.addProperty("BirthDate", day(date(str(p, "BirthDate"))));
        String digits = str(p, "Phone") == null ? "" : str(p, "Phone").replaceAll("\\D", "");
        if (digits.length() > 10) {
            p.addProperty("CountryCode", digits.substring(0, digits.length() - 10));
            p.addProperty("Phone", digits.substring(digits.length() - 10));
        } else if (!digits.isEmpty()) {
            p.addProperty("Phone", digits);
        }
        JsonElement gender = p.get("Gender");
        if (gender != null && !gender.isJsonNull()) p.addProperty("GenderDesc", gender.getAsInt() == 2 ? "Female" : "Male");
        if (p.has("CountryId") && !p.get("CountryId").isJsonNull()) p.addProperty("CountryName", CareHandlers.countryName(p.get("CountryId").getAsInt()));
    }

    /** Turns a person into an app account; the SMS code is the first password. */
    private static void activate(BackendStandIn s, JsonObject p, String code, boolean noComm, boolean reports) {
        setPassword(p, code);
        p.addProperty("IsPasswordChangeRequired", true);
        p.addProperty("ActivationStatus", "T");
        for (String k : List.of("EmailNoComm", "SmsNoComm", "CallNoComm")) p.addProperty(k, noComm);
        if (!p.has("_reports") || reports) p.addProperty("_reports", reports);
        p.remove("_record");
        HealthHandlers.welcome(s, p);
    }

    private static void setPassword(JsonObject p, String password) {
        p.addProperty("_pw", password);
        p.addProperty("IsPasswordChangeRequired", false);
    }

    /** GetPersonV8: the person, their age today and, seen from a family member, the relation. */
    private static JsonObject personOut(BackendStandIn s, JsonObject p, String viewer) {
        JsonObject out = p.deepCopy();
        out.addProperty("Age", age(p));
        JsonObject r = relation(s, viewer, str(p, "PersonId"));
        if (r != null) out.add("RelationTypeId", r.get("RelationTypeId"));
        return out;
    }

    private static JsonObject patient(JsonObject p) {
        return p == null ? o("PatientNumber", null, "PatientName", null, "PatientSurname", null, "PatientPhone", null, "PatientMail", null, "NotFoundSwc", true)
                : o("PatientNumber", str(p, "PatientNumber"), "PatientName", str(p, "FirstName"), "PatientSurname", str(p, "LastName"),
                        "PatientPhone", mask(p), "PatientMail", str(p, "Email"), "NotFoundSwc", false);
    }

    private static JsonObject personRelation(JsonObject p, int relationId, int type) {
        String desc = type == 0 ? "Self" : relationName(type);
        return o("BirthDate", str(p, "BirthDate"), "CanLogin", active(p), "CustomerRelationId", relationId, "GenderId", p.get("Gender"),
                "PersonName", str(p, "FirstName"), "PersonSurname", str(p, "LastName"), "PhotoLink", p.get("PhotoLink"),
                "RecRelation", desc, "RelationTypeDesc", desc, "RelationTypeId", type, "LifeClubMemberId", p.get("LifeClubMemberId"),
                "PersonId", str(p, "PersonId"));
    }

    /** master sees sub's profile. */
    private static void relate(BackendStandIn s, String master, String sub, int type) {
        JsonObject existing = relation(s, master, sub);
        if (existing != null) existing.addProperty("RelationTypeId", type);
        else s.add("relations", master, o("PersonId", sub, "RelationTypeId", type, "CustomerRelationId", s.nextInt()));
    }

    private static JsonObject relation(BackendStandIn s, String master, String sub) {
        return s.first("relations", r -> eq(r, "_pid", master) && eq(r, "PersonId", sub));
    }

    private static List<JsonObject> relationTypes() {
        List<JsonObject> out = new ArrayList<>();
        for (Object[] t : RELATION_TYPES) out.add(o("RelationTypeId", t[0], "RelationTypeDesc", t[1]));
        return out;
    }

    static String relationName(int type) {
        for (Object[] t : RELATION_TYPES) if ((int) t[0] == type) return (String) t[1];
        return "Other";
    }

    private static String credential(Call c) { return c.s("IdNumber") != null ? c.s("IdNumber") : c.s("Email"); }

    static boolean eq(JsonObject o, String key, String value) {
        String v = str(o, key);
        return v != null && value != null && v.equalsIgnoreCase(value.trim());
    }
}
