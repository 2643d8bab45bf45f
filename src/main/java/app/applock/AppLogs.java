package app.applock;

/**
 * The app-wide logger.
 */
final class AppLogs
{
  static final Logger log = new Logger("AppLogs");
}
