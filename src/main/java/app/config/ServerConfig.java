package app.config;

/**
 * Place for the server settings.
 */
public class ServerConfig {

    /* Base url of the server */
    public static String baseUrl = "https://203.0.113.10/";

    /**
     * Static and mutable, so a change applies to every reader in the process.
     */
    public static boolean enabled = true;
}
