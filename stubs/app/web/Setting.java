// Stand-in for the Mobile Ads signal message builder that a setting action writes into.
package app.web;

public class Setting extends MessageBuilder {
}
