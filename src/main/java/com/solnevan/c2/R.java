package com.solnevan.c2;

public final class R {
    private R() {}

    public static final class drawable {
        private drawable() {}
        public static int ic_launcher = 0x7f070021;
    }

    public static final class string {
        private string() {}
        public static int app_name = 0x7f0c0002;
        public static int default_web_client_id = 0x7f0c001d;
        public static int firebase_database_url = 0x7f0c0022;
        public static int gcm_defaultSenderId = 0x7f0c0023;
        public static int google_api_key = 0x7f0c0024;
        public static int google_app_id = 0x7f0c0025;
        public static int google_crash_reporting_api_key = 0x7f0c0026;
        public static int google_storage_bucket = 0x7f0c0027;
        public static int project_id = 0x7f0c0037;
        public static int app_id = 0x7f0c0001;
    }

    public static final class style {
        private style() {}
        public static int GdxTheme = 0x7f0d0000;
    }

    public static final class xml {
        private xml() {}
        public static int my_backup_rules = 0x7f0f0002;
        public static int network_security_config = 0x7f0f0003;
    }
}
