package format

/**
 * Localizable texts used when formatting dates: month names, AM/PM markers,
 * date suffixes and digits.
 *
 * Digits might be different in different alphabets. For instance, ٠١٢ vs. 012
 *
 */
data class Strings internal constructor(
  val monthJanuaryFull: String = "January",
  val monthFebruaryFull: String = "February",
  val monthMarchFull: String = "March",
  val monthAprilFull: String = "April",
  val monthMayFull: String = "May",
  val monthJuneFull: String = "June",
  val monthJulyFull: String = "July",
  val monthAugustFull: String = "August",
  val monthSeptemberFull: String = "September",
  val monthOctoberFull: String = "October",
  val monthNovemberFull: String = "November",
  val monthDecemberFull: String = "December",
  val monthJanuaryShort: String = "Jan",
  val monthFebruaryShort: String = "Feb",
  val monthMarchShort: String = "Mar",
  val monthAprilShort: String = "Apr",
  val monthMayShort: String = "May",
  val monthJuneShort: String = "Jun",
  val monthJulyShort: String = "Jul",
  val monthAugustShort: String = "Aug",
  val monthSeptemberShort: String = "Sep",
  val monthOctoberShort: String = "Oct",
  val monthNovemberShort: String = "Nov",
  val monthDecemberShort: String = "Dec",
  val timeAM: String = "AM",
  val timePM: String = "PM",
  val yearSuffix: String = "", // For example, Chinese might use ("年")
  val monthSuffix: String = "", // For example, Chinese might use ("月")
  val daySuffix: String = "", // For example, Chinese might use ("日")
  val digit0: Char = '0', // In Arabic, this might be (٠)
  val digit1: Char = '1', // In Arabic, this might be (١)
  val digit2: Char = '2', // In Arabic, this might be (٢)
  val digit3: Char = '3', // In Arabic, this might be (٣)
  val digit4: Char = '4', // In Arabic, this might be (٤)
  val digit5: Char = '5', // In Arabic, this might be (٥)
  val digit6: Char = '6', // In Arabic, this might be (٦)
  val digit7: Char = '7', // In Arabic, this might be (٧)
  val digit8: Char = '8', // In Arabic, this might be (٨)
  val digit9: Char = '9'  // In Arabic, this might be (٩)
)
