// Stand-in for the Caltatia backend: Life Club (LifeClub/*), for tests and the start command.
package com.caltatia.stub;

import static com.caltatia.stub.AccountHandlers.eq;
import static com.caltatia.stub.BackendStandIn.*;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/** Members are people with a LifeClubMemberId; bought packages are rows "lcPackages" (key "_member"). */
final class LifeClubHandlers {
    private LifeClubHandlers() { }

    /** id, name, title, colour, yearly price, campaign discount %, consultant, dietician, psychologist, products (name, count). */
    private static final Object[][] PACKAGES = {
            {"LC1", "Life Club Essential", "A year of care with your own doctor", "#2E7D32", 4800.0, 0.0, "D1001", "D3001", null,
                    new Object[][] {{"Doctor consultation", 4}, {"Dietician session", 2}}},
            {"LC2", "Life Club Premium", "Your whole family's health, planned", "#1565C0", 9600.0, 10.0, "D1001", "D3001", "D3002",
                    new Object[][] {{"Doctor consultation", 6}, {"Dietician session", 4}, {"Psychologist session", 4}, {"Check-up", 1}}}};
    /** Contract type (LifeClubContractType), name, optional. */
    private static final Object[][] CONTRACTS = {{1, "Membership agreement", false}, {2, "KVKK clarification text", false},
            {3, "Commercial electronic message consent", true}, {4, "Preliminary information form", false}, {5, "Distance selling contract", false}};
    private static final Map<String, Double> COUPONS = Map.of("WELCOME10", 10.0);
    private static final double[][] INSTALLMENTS = {{1, 0}, {3, 0.03}, {6, 0.06}};

    static void register(BackendStandIn s) {
        s.on("LifeClub/GetToken", c -> ok(o("accessToken", str(s.add("lcTokens", c.pid(), o("token", UUID.randomUUID().toString())), "token"),
                "expiresIn", "3600")));
        s.on("LifeClub/GetCheckUpToken", c -> ok(UUID.randomUUID().toString()));
        s.on("LifeClub/GetOnBoardingSlide", c -> ok(List.of(
                o("id", 1, "imageUrl", s.root() + "lifeclub/onboarding-1.png", "content", "<p>Your own doctor, all year long.</p>"),
                o("id", 2, "imageUrl", s.root() + "lifeclub/onboarding-2.png", "content", "<p>Dietician and psychologist sessions.</p>"),
                o("id", 3, "imageUrl", s.root() + "lifeclub/onboarding-3.png", "content", "<p>Plans and check-ups that follow you.</p>"))));
        s.on("LifeClub/CreateLifeClubLog", c -> {
            s.add("lifeClubLog", c.pid(), c.body.deepCopy());
            return detail(ok(null), "Thank you. Our Life Club team will call you soon.");
        });
        s.on("LifeClub/GetPackageListV2", c -> ok(Arrays.stream(PACKAGES).map(p -> o("id", p[0], "name", p[1], "order", String.valueOf(index(p) + 1),
                "title", p[2], "hexcode", p[3], "buttonTextHexcode", "#FFFFFF", "packageImage", s.root() + "lifeclub/" + p[0] + ".png",
                "packageIconImage", s.root() + "lifeclub/" + p[0] + "-icon.png", "features", products(p).stream()
                        .map(x -> o("id", products(p).indexOf(x) + 1, "name", x[0])).toList())).toList()));
        s.on("LifeClub/GetPackageSummary", c -> {
            Object[] p = pack(c.s("PackageId"));
            if (p == null) return warn("Package not found.");
            return ok(o("Id", index(p) + 1, "packageId", p[0], "name", p[1], "title", p[2], "hexcode", p[3],
                    "packageImage", s.root() + "lifeclub/" + p[0] + ".png", "packageImageLarge", s.root() + "lifeclub/" + p[0] + "-large.png",
                    "packageIconImage", s.root() + "lifeclub/" + p[0] + "-icon.png",
                    "features", products(p).stream().map(x -> o("description", "<p>" + x[1] + " x " + x[0] + " a year</p>",
                            "iconPath", s.root() + "lifeclub/feature.png", "id", products(p).indexOf(x) + 1, "name", x[0])).toList(),
                    "outcomes", List.of(o("id", 1, "name", "Healthier habits", "description", "A plan you keep with your doctor.", "borderHexcode", p[3])),
                    "termsOfUse", o("id", 1, "title", "Terms of use", "content", "<p>" + p[1] + " is valid for one year.</p>",
                            "agreementIcon", s.root() + "lifeclub/terms.png")));
        });
        s.on("LifeClub/GetPackageDetail", c -> {
            Object[] p = pack(c.s("packageID"));
            if (p == null) return warn("Package not found.");
            double price = (Double) p[4], discounted = price * (1 - (Double) p[5] / 100);
            List<JsonObject> contents = products(p).stream().map(x -> o("name", x[0], "html", "<p>" + x[1] + " x " + x[0] + "</p>", "isExpandable", true)).toList();
            return ok(o("ID", p[0], "name", p[1], "teaser", p[2], "imageList", List.of(o("imageWidth", 800, "imageHeight", 400,
                            "imageUrl", s.root() + "lifeclub/" + p[0] + "-large.png", "imageType", 1, "imageOrder", 1)),
                    "price", price, "discountPrice", (Double) p[5] > 0 ? discounted : null, "discountPercent", p[5],
                    "discountDetail", (Double) p[5] > 0 ? "Campaign: " + p[5] + "% off" : null, "salesPrice", discounted,
                    "monthlySalesPriceDetail", "12 x " + Math.round(discounted / 12) + " TRY", "point", "0", "discount", String.valueOf(p[5]),
                    "packageCategoryItemList", null, "contentList", contents, "detailContentList", contents, "title", p[2]));
        });

        // buying: a transaction (price, coupon), contracts, the customer, then payment
        s.on("LifeClub/GetDiscount", c -> {
            Object[] p = pack(c.s("packageID"));
            if (p == null) return warn("Package not found.");
            JsonObject tx = s.add("lcTransactions", c.pid(), o("transactionID", "T" + s.id(), "_package", p[0], "_coupon", null));
            return ok(price(tx, true));
        });
        // asked with the token only (accepting the contracts later): filled from the member the token names
        s.on("LifeClub/GetContractList", c -> {
            JsonObject token = s.first("lcTokens", t -> eq(t, "token", c.s("token")));
            JsonObject m = token == null ? null : s.persons.get(str(token, "_pid"));
            JsonObject bought = m == null ? null : s.first("lcPackages", r -> eq(r, "_member", str(m, "LifeClubMemberId")));
            JsonObject who = c.s("fullName") != null || bought == null ? c.body : o("fullName", fullName(m), "email", str(m, "Email"),
                    "phone", str(m, "CountryCode") + str(m, "Phone"), "price", pack(str(bought, "_package"))[4], "discountedPrice", bought.get("_paid"));
            return ok(o("contracts", Arrays.stream(CONTRACTS).map(k -> o("name", k[1],
                    "html", "<h3>" + k[1] + "</h3><p>Between Caltatia and " + str(who, "fullName") + " (" + str(who, "email") + ", " + str(who, "phone")
                            + "). Price: " + str(who, "price") + " TRY, to pay: " + str(who, "discountedPrice") + " TRY.</p>",
                    "order", k[0], "optional", k[2], "type", k[0])).toList()));
        });
        s.on("LifeClub/SpendCoupon", c -> {
            JsonObject tx = transaction(s, c.s("transactionID"));
            if (tx == null) return warn("Please start the purchase again.");
            String code = String.valueOf(c.s("couponCode")).trim().toUpperCase();
            if (!COUPONS.containsKey(code)) return warn("This coupon code is not valid.");
            tx.addProperty("_coupon", code);
            return ok(price(tx, false));
        });
        s.on("LifeClub/CancelSpendCoupon", c -> {
            JsonObject tx = transaction(s, c.s("transactionID"));
            if (tx == null) return warn("Please start the purchase again.");
            tx.add("_coupon", null);
            return ok(price(tx, false));
        });
        s.on("LifeClub/CreateCustomer", c -> {
            JsonObject p = s.persons.get(String.valueOf(c.s("personID", "personId")));
            if (p == null) p = c.person();
            if (p == null) return warn("Person not found.");
            if (str(p, "LifeClubMemberId") == null) {
                p.addProperty("LifeClubMemberId", "LCM" + s.id());
                p.add("_lcConfirm", o("1", false, "2", c.b("kvkkPermission"), "3", c.b("etkPermission")));
            }
            return ok(o("lifeClubMemberID", str(p, "LifeClubMemberId")));
        });
        s.on("LifeClub/GetContractConfirmations", c -> {
            JsonObject m = member(s, c.s("lifeClubMemberID"));
            List<JsonObject> list = new ArrayList<>();
            if (m != null) {
                for (Object[] k : CONTRACTS) {
                    JsonElement v = m.getAsJsonObject("_lcConfirm").get(String.valueOf(k[0]));
                    if (v != null) list.add(o("name", k[1], "hasConfirm", v.getAsBoolean(), "type", k[0], "optional", k[2]));
                }
            }
            return ok(o("confirmations", list));
        });
        s.on("LifeClub/UpdateConfirmation", c -> {
            JsonObject m = member(s, c.s("lifeClubMemberID"));
            JsonElement list = get(c.body, "confirmations");
            if (m == null) return warn("Life Club membership not found.");
            if (list != null && list.isJsonArray()) {
                list.getAsJsonArray().forEach(e -> m.getAsJsonObject("_lcConfirm").addProperty(str(e.getAsJsonObject(), "type"),
                        "true".equals(str(e.getAsJsonObject(), "approve"))));
            }
            return ok(null);
        });
        s.on("LifeClub/SearchInstallments", c -> {
            String bin = String.valueOf(c.s("binNumber")).replaceAll("\\D", "");
            if (bin.length() < 6) return warn("Please enter the first digits of your card.");
            String association = bin.startsWith("4") ? "VISA" : bin.startsWith("5") ? "MASTER_CARD" : "TROY";
            double price = c.d("price");
            List<JsonObject> options = Arrays.stream(INSTALLMENTS).map(i -> {
                double total = Math.round(price * (1 + i[1]) * 100) / 100.0;
                return o("PosAlias", "caltatia-pos", "InstallmentNumber", (int) i[0], "InstallmentPrice", Math.round(total / i[0] * 100) / 100.0,
                        "BankCommissionRate", i[1], "MerchantCommissionRate", null, "TotalPrice", total,
                        "InstallmentLabel", i[0] == 1 ? "Single payment" : (int) i[0] + " installments", "LoyaltySupported", false, "selected", false);
            }).toList();
            return ok(o("Items", List.of(o("BinNumber", bin.substring(0, 6), "Price", price, "CardType", "CREDIT_CARD",
                    "CardAssociation", association, "CardBrand", "Caltatia Card", "BankName", "Caltatia Bank", "BankCode", 62,
                    "Force3ds", false, "CvcRequired", true, "Commercial", false, "InstallmentPrices", options))));
        });
        s.on("LifeClub/CreatePayment", c -> buy(s, c, null));
        // the bank's page: the package is the member's once it reaches the success address (BackendStandIn.web)
        s.on("LifeClub/CreateThreeDSecurePayment", c -> {
            String success = s.root() + "payment/success?transactionId=" + c.s("transactionId", "ConversationId"), fail = s.root() + "payment/fail";
            return buy(s, c, o("HtmlContent", Base64.getEncoder().encodeToString(("<html><body><p>3-D Secure</p><a href='" + success
                            + "'>Confirm</a> <a href='" + fail + "'>Cancel</a></body></html>").getBytes(StandardCharsets.UTF_8)),
                    "PaymentId", s.nextInt(), "PaymentStatus", 1, "AdditionalAction", 0, "SuccessUrl", success, "FailUrl", fail));
        });

        // what a member has bought
        s.on("LifeClub/GetCustomerPackageListV2", c -> ok(o("customerPackageList", s.find("lcPackages", r -> eq(r, "_member", c.s("lifeClubMemberID"))),
                "termsOfUse", "<h3>Terms of use</h3><p>Life Club services are for the member and the family members they add.</p>")));
        s.on("LifeClub/GetCustomerPackageDetail", c -> {
            JsonObject bought = s.first("lcPackages", r -> eq(r, "id", c.s("customerPackageID")));
            if (bought == null) return warn("Package not found.");
            List<Object[]> items = products(pack(str(bought, "_package")));
            return ok(items.stream().map(x -> o("ID", str(bought, "id") + "-" + (items.indexOf(x) + 1), "customerPackageID", str(bought, "id"),
                    "count", x[1], "usedCount", 0, "remainingCount", x[1], "order", items.indexOf(x) + 1,
                    "productList", List.of(o("id", items.indexOf(x) + 1, "name", x[0])))).toList());
        });
        s.on("LifeClub/GenerateQRCode", c -> {
            JsonObject bought = s.first("lcPackages", r -> eq(r, "id", c.s("customerPackageID")) && eq(r, "_member", c.s("lifeClubMemberID")));
            return bought == null ? warn("Package not found.")
                    : ok(o("qrCode", "CLB-" + c.s("lifeClubMemberID") + "-" + str(bought, "id") + "-" + (100000 + s.random.nextInt(900000))));
        });
    }

    /** CreatePayment / CreateThreeDSecurePayment: declined unless payments are switched on; then the package is the member's
     *  (3-D Secure: the transaction waits for the bank page's success address). */
    private static JsonObject buy(BackendStandIn s, Call c, JsonObject result) {
        JsonObject tx = transaction(s, c.s("transactionId", "ConversationId"));
        JsonObject m = member(s, c.s("lifeClubMemberId"));
        if (m == null) m = c.person() != null && str(c.person(), "LifeClubMemberId") != null ? c.person() : null;
        if (tx == null) return warn("Please start the purchase again.");
        if (m == null) return warn("Please create your Life Club membership first.");
        if (!s.paid) return warn("Your card was declined. The payment was not completed.");
        if (result != null) {
            tx.addProperty("_member", str(m, "LifeClubMemberId"));
            return ok(result);
        }
        grant(s, tx, m);
        return detail(ok(null), "Your payment was completed.");
    }

    /** The bank page reached the success address of a 3-D Secure payment. */
    static void bankPaid(BackendStandIn s, String transactionId) {
        JsonObject tx = transaction(s, transactionId);
        if (tx != null && tx.has("_member")) grant(s, tx, member(s, str(tx, "_member")));
    }

    private static void grant(BackendStandIn s, JsonObject tx, JsonObject m) {
        Object[] p = pack(str(tx, "_package"));
        String[] consultant = CareHandlers.doctor((String) p[6]), dietician = CareHandlers.doctor((String) p[7]), psychologist = CareHandlers.doctor((String) p[8]);
        s.add("lcPackages", str(m, "PersonId"), o("id", "CP" + s.id(), "endDate", day(LocalDate.now().plusYears(1)), "startDate", day(LocalDate.now()),
                "status", 1, "name", p[1], "logo", s.root() + "lifeclub/" + p[0] + "-icon.png", "hexcode", p[3],
                "consultantDoctor", doctor(consultant), "memberRepresentative", o("name", "Selin Kara", "email", "lifeclub@caltatia.example", "phone", "08505550000"),
                "dieticianDoctor", doctor(dietician), "psychologistDoctor", doctor(psychologist), "_member", str(m, "LifeClubMemberId"), "_package", p[0],
                "_paid", price(tx, false).get("discountedPrice")));
        s.remove("lcTransactions", x -> x == tx);
    }

    private static JsonObject price(JsonObject tx, boolean withTransaction) {
        Object[] p = pack(str(tx, "_package"));
        double price = (Double) p[4];
        double percent = (Double) p[5] + (str(tx, "_coupon") == null ? 0 : COUPONS.get(str(tx, "_coupon")));
        double discounted = Math.round(price * (1 - percent / 100) * 100) / 100.0;
        JsonObject out = o("discount", price - discounted, "price", price, "discountedPrice", discounted, "discountPercent", percent);
        if (withTransaction) out.addProperty("transactionID", str(tx, "transactionID"));
        return out;
    }

    private static JsonObject doctor(String[] d) { return d == null ? null : o("doctorCode", d[0], "doctorName", d[1]); }

    private static JsonObject transaction(BackendStandIn s, String id) { return s.first("lcTransactions", t -> eq(t, "transactionID", id)); }

    private static JsonObject member(BackendStandIn s, String memberId) {
        return s.persons.values().stream().filter(p -> eq(p, "LifeClubMemberId", memberId)).findFirst().orElse(null);
    }

    private static Object[] pack(String id) { return Arrays.stream(PACKAGES).filter(p -> p[0].equals(id)).findFirst().orElse(null); }

    private static int index(Object[] p) { return Arrays.asList(PACKAGES).indexOf(p); }

    private static List<Object[]> products(Object[] p) { return Arrays.asList((Object[][]) p[9]); }
}
