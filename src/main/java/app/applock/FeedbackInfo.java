package app.applock;

/**
 * What a feedback sends: the user's text and the app and device it came from.
 */
final class FeedbackInfo
{
  String appName;
  String appVersion;
  String message;
  String contact;
  String category;
  String country;
  String deviceModel;
  String osVersion;
}
