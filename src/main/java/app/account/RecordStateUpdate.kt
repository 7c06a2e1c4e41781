/*
 * Both names stand for the one report update, so either applies it the same way.
 */
package app.account

/** Opening a radar or a sentiment report is the same business-state update as opening a report. */
typealias RecordStateUpdate = app.records.ReportStateUpdate

typealias OpinionStateUpdate = app.records.ReportStateUpdate
