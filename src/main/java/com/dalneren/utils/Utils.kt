/*
 * Collects shared helpers as static members of one companion object: a clock that tests can fix or
 * shift, platform checks, string, password and colour checks, HSV and RGB conversion, geometry,
 * JSON encoding and decoding, length-prefixed stream writes, file writes through temporary files,
 * and thread and coroutine dispatch. Each platform check asks the platform or OS name only on its
 * first call, stores the answer in a nullable flag and returns the stored value after that. Date
 * helpers, the month property and runInterval all read currentTime, so a test clock set through
 * its fields reaches them too. The four single-task pools are replaced when no longer alive and
 * started before any task is queued. writeToFileWithCheck lets only one writer in at a time
 * through an atomic flag, while writeToFile and saveToFile take no lock.
 */
package com.dalneren.utils

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.Dp

import com.dalneren.utils.canvas.getBlue
import com.dalneren.utils.canvas.getGreen
import com.dalneren.utils.canvas.getRed
import com.dalneren.utils.storage.File
import com.dalneren.utils.storage.InputStreamBase
import com.dalneren.utils.storage.OutputStreamBase
import com.dalneren.utils.storage.SharedPreferences
import com.dalneren.utils.storage.inputStream
import com.dalneren.utils.storage.outputStream
import com.dalneren.utils.storage.toFile
import com.dalneren.utils.storage.toFloat
import com.dalneren.utils.storage.toInt
import com.dalneren.utils.storage.toLong
import com.dalneren.utils.utils.generated.resources.Res
import com.dalneren.utils.utils.generated.resources.chinese

import java.io.IOException
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException

import kotlin.math.abs
import kotlin.math.hypot
import kotlin.math.round

import kotlinx.atomicfu.atomic
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * Every member sits in the companion object, so callers use them as Utils.name without creating an
 * instance.
 */
open class Utils {
    companion object {

        /**
         * Writer config for gsonToString and encodeJson. With encodeDefaults on, properties still
         * equal to their default values are written out instead of being left out.
         */
        val encodeJsonFormat = Json {
            encodeDefaults = true
        }
        /**
         * Reader config for stringToGson and stringToGson2. Unknown keys in the input are skipped
         * instead of failing. Maps with non-primitive keys are accepted in their array form. With
         * explicitNulls off, a nullable property whose key is missing decodes as null.
         */
        val decodeJsonFormat = Json {
            ignoreUnknownKeys = true
            allowStructuredMapKeys = true
            explicitNulls = false
        }


        /**
         * A null flag means the platform has not been checked yet. The matching isX function fills
         * it on its first call and returns the stored value on later calls.
         */
        private var android: Boolean? = null
        private var ios: Boolean? = null
        private var harmony: Boolean? = null
        private var macOS: Boolean? = null
        private var windows: Boolean? = null
        private var desktop: Boolean? = null

        /**
         * Patterns for timestamps inside file names, made only of digits and an underscore. The Ms
         * form adds a millisecond field so two files written in the same second still get
         * different names.
         */
        val defaultFileDateFormat = "yyyyMMdd_HHmmss"
        val defaultFileDateFormatMs = "yyyyMMdd_HHmmss_SSS"

        /**
         * Each field holds one pool for one kind of work. The runInOne* functions replace a pool
         * that is no longer alive, so these references can change over time.
         */
        private var oneNetThread = ThreadPool()
        private var onePdfThread = ThreadPool()
        private var oneThread = ThreadPool()
        private var oneOneUIThread = ThreadPool()

        var inTest = false
        /**
         * When non-null this value is returned as the current time exactly, and addCurrentTime is
         * then ignored.
         */
        var testCurrentTime: Long? = null

        /**
         * 当前时间的偏移量
         */
        var addCurrentTime: Long? = null

        /**
         * 当前时间
         */
        fun currentTime(): Long {
            // Precedence is a fixed test time, then the real millisecond clock plus an offset,
            // then the plain clock. For example, addCurrentTime = 60000 with no test time gives
            // the real time one minute ahead.
            return if (testCurrentTime != null) testCurrentTime!!
            else if (addCurrentTime != null) addCurrentTime!!+currentMsTime()
            else currentMsTime()
        }

        /**
         * The sum is computed in Int and converted only at the end. For example, (1, 30, 0) gives
         * 3600000 + 1800000 = 5400000. The sum wraps for hour values above 596, because 597 *
         * 3600000 is larger than Int.MAX_VALUE.
         */
        fun timeToMillis(hour: Int, minute: Int, second:Int): Long {
            return  (hour*3600000 + minute*60000 + second*1000).toLong()
        }

        fun getLColor(penColor: Int): Int {
            return -0x555556
        }

        private fun ddd() {
            XLog.dbg("")
        }

        /**
         * 时间日期格式化
         */
        fun dateFormatter(t:Long = -1):String{
            // Any t of zero or less, including the default -1, means now as given by currentTime.
            // The yyyy-MM-dd layout is what the month property splits on "-".
            return dateToStringFormat(if(t <= 0) currentTime() else t, "yyyy-MM-dd")
        }

        /**
         * 文件名时间日期格式化
         */
        fun dateToStringFormatter(time: Long? = null, format: String? = null):String{
            // A null time means currentTime and a null format means defaultFileDateFormat, so
            // either argument can be left out.
            return dateToStringFormat(time ?: currentTime(), format ?: defaultFileDateFormat)
        }
        /**
         * 毫秒级时间日期格式化
         */
        fun dateToStringFormatterMs(time: Long? = null):String{
            return dateToStringFormat(time ?: currentTime(), defaultFileDateFormatMs)
        }

        fun dateToTimestamp(date: String):Long{
            return dateStringToTimeStamp(date)
        }

        /**
         * 判断是否超过指定天数
         */
        fun afterDay(time:Long, now:Long, nDay:Long):Boolean{
            // nDay is a Long, so the product is computed in Long and cannot wrap for ordinary day
            // counts. The test is strict: with nDay = 1 a gap of exactly 86400000 ms gives false
            // and 86400001 ms gives true. A time later than now gives a negative gap and so false.
            return (now-time) > nDay * 24*60*60 * 1000;
        }


        fun isPadSize(mComposeContext: ComposeContext): Boolean {
            return true
        }


        /**
         * 获取较小数
         */
        fun getLesser(f: Float, b: Float): Float {
            // When the values are equal, or either one is NaN, the comparison is false and b is
            // returned.
            return if (f < b) f else b
        }

        /**
         * 获取较大数
         */
        fun getBigger(f: Float, b: Float): Float {
            return if (f > b) f else b
        }

        /**
         * 判断是否是Android系统
         */
        fun isAndroid(): Boolean {
            // Compares the whole platform name to "android", ignoring case. A partial match is not
            // enough.
            if (android != null)
                return android as Boolean
            android = "android".equals(getPlatformName(), true)
            return android as Boolean
        }

        /**
         * 判断是否是IOS系统
         */
        fun isIOS(): Boolean {
            // Compares the whole platform name to "iOS", ignoring case, and caches the result like
            // the other checks.
            if (ios != null)
                return ios as Boolean
            ios = "iOS".equals(getPlatformName(), true)
            ios?.let {
                return it
            }
            return false
        }

        /**
         * 判断是否是鸿蒙系统
         */
        fun isHarmony(): Boolean {
            if (harmony != null)
                return harmony as Boolean
            // Unlike the Android and iOS checks, this looks for "harmony" anywhere in the OS name,
            // ignoring case.
            harmony = getOsName().contains("harmony", true)
            harmony?.let {
                return it
            }
            return false
        }



        /**
         * 判断是否是Windows系统
         */
        fun isWindows(): Boolean {
            if (windows != null) return windows as Boolean
            // Substring test on the lowercased OS name, so any name that contains "win" counts.
            windows = getOsName().lowercase().contains("win")
            return windows as Boolean
        }

        /**
         * 判断当前是否桌面平台
         */
        fun isDesktop(): Boolean {
            if (desktop != null) return desktop as Boolean
            // Requires the whole platform name to be "desktop"; the lowercase call and the
            // ignore-case flag both make case irrelevant.
            desktop = "desktop".equals(getPlatformName().lowercase(), true)
            return desktop as Boolean
        }

        /**
         * These getters delegate to the functions of the same name. The JvmName gives each getter
         * its own JVM method name so it does not clash with the isX() function of the same name.
         */
        val isDesktop: Boolean @JvmName("isDesktopValue") get() = isDesktop()
        val isIOS: Boolean @JvmName("isIOSValue") get() = isIOS()
        val isAndroid: Boolean @JvmName("isAndroidValue") get() = isAndroid()

        /**
         * 判断是否是macos系统
         */
        fun isMacOS(): Boolean {
            if (macOS != null) return macOS as Boolean
            // Substring test for "mac" on the lowercased OS name, cached after the first call.
            macOS = getOsName().lowercase().contains("mac")
            return macOS as Boolean
        }

        /**
         * 判断网络
         */
        fun isWifiWorking(cm: Any? = null): Boolean {
            return true
        }

        /**
         * 计算字符长度（汉字算2）
         */
        fun getCharLength(c: Char, last: Char): Int {
            // 如果不是ASCII，则认为它是双字节(中文)
            return if (!isAscii(c))
                // A character outside printable ASCII counts 2. An ASCII character counts 1,
                // except that the listed punctuation counts 2 when it directly follows a non-ASCII
                // character. For example, ',' after '中' counts 2, ',' after 'a' counts 1, and 'a'
                // after '中' counts 1.
                2
            else if (!isAscii(last))
                if (c == ':' || c == ',' || c == ';' || c == '-' || c == '~' || c == '!' || c == '.' || c == '*' || c == '+'
                    || c == '(' || c == ')') { // (),*+-.:;~!
                    2
                } else
                    1
            else 1
        }

        fun isAscii(c: Char): Boolean {
            // Both ends are inclusive, so 127 passes. Tab and newline fall below 32 and are
            // treated as non-ASCII, so getCharLength counts them as 2.
            return c.code >= 32 && c.code <= 127 // 默认用ascii码判断
        }

        /**
         * Uses the same 32..127 range as isAscii. An empty string returns true because the loop
         * never runs.
         */
        fun isAllEnglish(string: String): Boolean {
            for (i in string.indices) {
                if (string[i] < 32.toChar() || string[i] > 127.toChar()) {
                    return false
                }
            }
            return true
        }

        /**
         * Counts the characters in the same range. For example, "ab中" gives 2.
         */
        fun englishCharCount(string: String): Int {
            var count = 0
            for (i in string.indices) {
                if (string[i] >= 32.toChar() && string[i] <= 127.toChar())
                    count++
            }
            return count
        }

        /**
         * True as soon as one character lies in U+4E00 up to but not including U+9FA5. An empty
         * string, or one with no such character, gives false.
         */
        fun isChinese(string: String): Boolean {
            for (i in string.indices) {
                if (string[i] >= '\u4E00' && string[i] < '\u9FA5') {
                    return true
                }
            }
            return false
        }

        fun randomNumber(i: Int): String {
            // Each position is an independent digit from 0 to 9, so leading zeros can occur. i = 0
            // gives "", and a negative i makes List throw IllegalArgumentException.
            return List(i) { (0..9).random() }.joinToString("")
        }


        /**
         * 全部是大写字母或小写字母
         */
        fun areAllStringsEnglishLetters(string: String): Boolean {
            // Only ASCII letters pass; accented or other-script letters fail. An empty string
            // returns true because no character is checked.
            val isUpperEnglishLetter = { c: Char -> c in 'A'..'Z' }
            val isLowerEnglishLetter = { c: Char -> c in 'a'..'z' }
            // 检查每个字符是否为拉丁字母
            for (c in string) {
                var isEnglishLetter = isUpperEnglishLetter(c) || isLowerEnglishLetter(c)
                if (!isEnglishLetter) {
                    return false
                }
            }
            return true // 所有字符均为拉丁字母
        }

        /**
         * 符合邮箱格式
         */
        fun isEmailFormat(string: String) : Boolean{
            var reg = "^\\w+((-\\w+)|(\\.\\w+))*@\\w+(\\.\\w{1,8}){1,3}\$" //邮箱正则
            var p = Regex(reg);    //正则验证器
            var b = p.matches(string);    //把正则验证器应用到字符串
            return b
        }

        /**
         * 判断密码格式
         */
        fun isPasswordValid(password: String,account: String): Boolean {
            //先校验长度，小于6或者等于账号，返回无效
            if (password.length < 6 || password == account || password == account.trim()) {
                // Rejects a password equal to the account either as given or with the account's
                // surrounding spaces trimmed, before the pattern is checked.
                return false
            }
            //至少2种字符的组合
            val reg = "^(?![0-9]+\$)(?![a-zA-Z]+\$)(?![^0-9a-zA-Z]+\$).{6,}\$"
            // The three lookaheads reject a password made only of digits, only of ASCII letters or
            // only of other characters, so at least two kinds must be mixed. "abc123" passes and
            // "abcdef" fails. "." does not match a line break, so a password that contains a
            // newline fails.
            val p = Regex(reg)
            return p.matches(password)
        }

        fun isPhoneNumber(mobile: String): Boolean {
            return checkPhoneNumber(mobile)
        }

        fun compareString(s1: String, s2: String): Int {
            return platformCompareString(s1, s2)
        }


        /**
         * @Description 获取字符串 MD5 值
         */
        fun getMD5(content: String): String {
            // A null result from _getMD5 comes back as an empty string instead of null.
            return _getMD5(content) ?: ""
        }

        /**
         * @Description 获取字节数组 MD5 值
         */
        @Throws(NoSuchAlgorithmException::class)
        fun getMD5(bytes: ByteArray): String {
            return _getMD5(bytes) ?: ""
        }

        /**
         * @Description 获取随机字符串
         */
        fun getRandomString(length: Int): String {
            // Builds the result from chunks of at most 32 characters, each from its own getUUID
            // call. For example, length 70 asks for chunks of 32, 32 and 6. Zero or a negative
            // length returns "" at once.
            var remainder = length

            var result = "" //return result
            var temp = "" //current temp uuid
            if (remainder <= 0) return ""
            while (remainder > 0) {
                val index = if (remainder > 32) 32 else remainder
                temp = getUUID(index)
                result = result + temp
                remainder -= index
            }
            return result
        }

        /**
         * @Description 生成指定长度 UUID
         */
        fun getUUID(length: Int): String {
            // Cuts first and removes "-" afterwards. A length longer than the string from uuid()
            // makes substring throw.
            val uuid = uuid()
            val result = uuid.substring(0, length)
            return result.replace("-", "")
        }

        /**
         * 生成完整uuid
         */
        fun getUUID32(): String {
            return uuid()
        }

        /**
         * 生成6位uuid
         */
        fun getUUID6(): String {
            return getUUID(6)
        }

        fun uuid(): String {
            return randomUUID()
        }

        /** The device id under the name the sync's conflict rules use (getDeviceId). */
        val deviceId: String @JvmName("deviceId") get() = getDeviceId()

        /**
         * @Description 设备号
         */
        fun getDeviceId(): String {
            // The first call builds a value from the device model plus getUUID(8) and stores it
            // under "deviceId". Later calls reuse the stored value. The OS name and "-" are added
            // on every call and are not part of what is stored.
            val prefs = SharedPreferences()
            var deviceId = prefs.getString("deviceId", "")
            if (deviceId.isEmpty()) {
                deviceId = getDeviceModel() + getUUID(8)
                prefs.putString("deviceId", deviceId).save()
            }
            return getOsName() + "-" + deviceId
        }

        /**
         * @Description 获取当前月份
         */
        val month: Int get() = dateFormatter().split("-").getOrNull(1)?.toInt() ?: 0

        /**
         * @Description 复制文件
         */
        fun copyFile(srcFile: File, dstFile: File) {
            FileUtils.copyFile(srcFile, dstFile)
        }

        fun copyPdfFile(f: File, file: File) {
            copyFile(f, file)
        }

        /**
         * @Description Get MD5 for given file
         */
        fun getFileMD5(file: File): String {
            // A null from _getFileMD5 becomes an empty string.
            return _getFileMD5(file.absolutePath) ?: ""
        }

        fun getFileNameNoSuffix(path: String): String {
            val file = File(path)
            val fileNameNoSuffix: String
            // Requiring the last dot to be past position 0 keeps names such as ".profile" whole.
            // "a.b.pdf" becomes "a.b", since only the last suffix is removed.
            if (file.name.lastIndexOf(".") > 0) {
                fileNameNoSuffix = file.name.substring(0, file.name.lastIndexOf("."))
            } else {
                fileNameNoSuffix = file.name
            }
            return fileNameNoSuffix
        }

        fun isImageFile(path: String): Boolean {
            // The lowercased path is tested with endsWith for each suffix, with no dot added, so
            // "PHOTO.JPG" matches "jpg".
            val suffixes = arrayOf("png", "jpg", "jpeg")
            val lowerPath = path.lowercase()
            for (suffix in suffixes) {
                if (lowerPath.endsWith(suffix)) {
                    return true
                }
            }
            return false
        }


        /**
         * A null object gives "" instead of the JSON text "null". reified lets the serializer for
         * T be found at the call site.
         */
        inline fun <reified T> gsonToString(obj: T?): String {
            return if (obj != null) encodeJsonFormat.encodeToString(obj) else ""
        }

        /** This object (or null) as JSON text. */
        inline fun <reified T> T.encodeJson(): String = encodeJsonFormat.encodeToString(this)


        /**
         * obj is only used in the error log to say what failed. Malformed text or a type mismatch
         * is caught, logged and returned as null instead of thrown.
         */
        inline fun <reified T> stringToGson(str: String, obj: T): T? {
            var result: T?
            try {
                result = decodeJsonFormat.decodeFromString<T>(str)
            } catch (e: Exception) {
                result = null
                XLog.error("$obj, ${e.message}")
            }
            return result
        }

        /**
         * Works like stringToGson but takes the type only from T and logs its simple class name on
         * failure.
         */
        inline fun <reified T : Any> stringToGson2(str: String): T? {
            var result: T?
            try {
                result = decodeJsonFormat.decodeFromString<T>(str)
            } catch (e: Exception) {
                result = null
                XLog.error("${T::class.simpleName}, ${e.message}")
            }
            return result
        }

        /**
         * HMAC-SHA1 签名
         * @param data 数据
         * @param key 密钥
         * @return 签名字节
         */
        @Throws(InvalidKeyException::class)
        fun hmacSHA1(data: String, key: String): ByteArray {
            return _hmacSHA1(data, key)
        }

        /**
         * @Description 判断是否有网络
         */
        fun isNetworkConnected(): Boolean = SystemUtils.isNetworkConnected()

        /**
         * 密码长度是否有效
         */
        fun isPasswordLengthValid(password: String, min: Int = 8): Boolean {
            // Checks only the length, with the bound inclusive: with the default 8, an 8-character
            // password passes.
            return password.length >= min
        }

        fun isPasswordAccountValid(password: String, account: String): Boolean {
            // Exact comparison with no trimming, unlike isPasswordValid.
            return password != account
        }

        fun passwordHasUpper(password: String): Boolean {
            for(index in password.indices) {
                val value = password[index]
                // isUpperCase follows Unicode, so uppercase letters outside ASCII also count.
                if (value.isUpperCase()) {
                    return true
                }
            }
            return false
        }

        fun passwordHasLower(password: String): Boolean {
            for(index in password.indices) {
                val value = password[index]
                if (value.isLowerCase()) {
                    return true
                }
            }
            return false
        }

        fun passwordHasSpecial(password: String): Boolean {
            for(index in password.indices) {
                val value = password[index]
                // Anything that is neither a letter nor a digit counts as special, including a
                // space.
                if (!value.isLetterOrDigit()) {
                    return true
                }
            }
            return false
        }

        fun passwordHasNumber(password: String): Boolean {
            for(index in password.indices) {
                val value = password[index]
                if (value.isDigit()) {
                    return true
                }
            }
            return false
        }

        fun isPasswordComplexValid(password: String, minLength: Int = 8): Boolean {
            // Needs the minimum length plus at least two of the four kinds: digit, lowercase,
            // uppercase and special. "abcdefg1" passes with lowercase and digit; "abcdefgh" fails
            // with lowercase only.
            return password.length >= minLength
                    &&
                    listOf(passwordHasNumber(password),
                        passwordHasLower(password),
                        passwordHasUpper(password),
                        passwordHasSpecial(password))
                        .count { it } >= 2
        }

        /**
         * 是否同一浮点数
         */
        fun isFloatEqual(f: Float, b: Float): Boolean {
            // Absolute tolerance, strict: values exactly 0.001 apart are not equal.
            return kotlin.math.abs(f - b) < 0.001
        }

        fun isNearFloatEqual(f: Float, b: Float, judgement: Float): Boolean {
            return kotlin.math.abs(f - b) < judgement
        }


        fun isOneFloat(f: Float): Boolean {
            return kotlin.math.abs(f - 1) < 0.0001
        }

        fun isZero(v: Float): Boolean {
            // Subtracting the Double 0.0 makes the comparison run in Double. The tolerance is
            // 0.0001, tighter than isFloatEqual.
            return kotlin.math.abs(v - 0.0) < 0.0001
        }

        fun isDarkColor(color: Int): Boolean {
            // Weighted grey level scaled to 0..1, dark when below 0.5. Pure red (255,0,0) gives
            // 0.299 and is dark; pure green gives 0.587 and is not.
            val red = color.getRed()
            val green = color.getGreen()
            val blue = color.getBlue()

            // 计算灰度值（亮度）
            val gray = (0.299 * red + 0.587 * green + 0.114 * blue) / 255
            // 判断是否为深色
            return gray < 0.5
        }

        fun isLightColor(color: Int): Boolean {
            return isLightColor(color, DEFAULT_LIGHTNESS_THRESHOLD)
        }

        /**
         * Compares a weighted sum against 256 * factor, which is 153.6 with the default 0.6. White
         * gives 255 and is light, pure red gives 53.55 and is not. The weights differ from
         * isDarkColor's, so mid grey (128,128,128) is neither dark (0.502) nor light (128 <
         * 153.6).
         */
        fun isLightColor(color: Int, factor: Float): Boolean {
            val red = color.getRed()
            val green = color.getGreen()
            val blue = color.getBlue()
            // 加权亮度与阈值比较
            return red * 0.21 + green * 0.72 + blue * 0.07 > RGB_TOTAL_COLORS * factor
        }

        fun calculateGridColor(color: Int): Int {
            return calculateContrastingColor(color)
        }

        fun isInListRange(index: Int, list: List<Any>): Boolean {
            // The lower bound is inclusive and the upper bound exclusive, so an empty list accepts
            // no index.
            return index >= 0 && index < list.size
        }

        fun byteToFloat(b: ByteArray): Float {
            return b.toFloat()
        }

        fun floatToByte(f: Float): ByteArray {
            return f.toBytes()
        }

        fun byteArrayToInt(b: ByteArray): Int {
            return b.toInt()
        }

        fun copyOf(original: ByteArray, newLength: Int): ByteArray {
            // The new array starts as zeros, and only the shorter of the two lengths is copied.
            // Growing 3 bytes to 5 leaves the last two as 0; shrinking drops the tail.
            var copy = ByteArray(newLength)
            arraycopy(original,0,copy,0, kotlin.math.min(original.size,newLength))
            return copy
        }

        fun arraycopy(src: ByteArray, srcPos: Int, dest: ByteArray, destPos: Int, length: Int){
            // The fourth argument of copyInto is an end index, so it is srcPos plus length.
            src.copyInto(dest,destPos,srcPos,srcPos + length)
        }


        fun dpiTopixel(context: ComposeContext?, v: Float): Float {
            // Without a context, the default density is used. Dp(v).value is v itself, so the
            // result is v times the density: 10 at density 2 gives 20.
            val d = context?.dpi ?: ComposeContext.defaultDensity
            return Dp(v).value * d
        }

        fun pixelTodpi(context: ComposeContext?, v: Float): Float {
            // Inverse of dpiTopixel, using the same fallback density when the context is null.
            return v / (context?.dpi ?: ComposeContext.defaultDensity)
        }

        /**
         * 计算两点距离
         */
        fun pointDistance(ax:Float,ay:Float,bx:Float,by:Float):Float{
            // hypot gives the Euclidean length without squaring the raw values directly, which
            // avoids overflow for large coordinates.
            return hypot(bx-ax ,by-ay)
        }

        fun pointDistance(p0:PointF,p1:PointF):Float{
            return pointDistance(p0.x,p0.y,p1.x,p1.y)
        }

        fun pointDistance(dx:Float,dy:Float):Float{
            return hypot(dx ,dy)
        }

        fun pointDistanceC(p0:PointF,p1:PointF):Float{
            // Same result as pointDistance(p0, p1), computed inline.
            return hypot(p1.x-p0.x ,p1.y-p0.y)
        }

        /**
         * 计算任意点到指定矩形的距离
         *
         * @param x    点坐标x
         * @param y    点坐标y
         * @param rect 矩形
         * @return 距离
         */
        fun pointDistanceToRect(x: Float, y: Float, rect: Rect): Float {
            val left = rect.left
            val right = rect.right
            val top = rect.top
            val bottom = rect.bottom
            // Assumes left <= right and top <= bottom. Outside a corner the distance is measured
            // to that corner, beside an edge it is the straight gap, and inside it is 0. With rect
            // (0,0,10,10), point (-3,-4) gives 5, (-3,5) gives 3 and (5,5) gives 0.
            if (x < left) { // 左
                return if (y < top) { // 左上
                    pointDistance(x, y, left, top)
                } else if (y > bottom) { // 左下
                    pointDistance(x, y, left, bottom)
                } else { // 正左
                    left - x
                }
            }
            if (x > right) { // 右
                return if (y < top) { // 右上
                    pointDistance(x, y, right, top)
                } else if (y > bottom) { // 右下
                    pointDistance(x, y, right, bottom)
                } else { // 正右
                    x - right
                }
            }
            return if (y < top) { // 正上
                top - y
            } else if (y > bottom) { // 正下
                y - bottom
            } else { // 在矩形内，最小距离为0
                0f
            }
        }

        /**
         * 利用叉积公式来判断点在多边形中的相对位置
         *
         * @param ax a点坐标x
         * @param ay a点坐标y
         * @param bx b点坐标x
         * @param by b点坐标y
         * @param cx 中心点坐标x
         * @param cy 中心点坐标y
         */
        fun pointCompare(
            ax: Double,
            ay: Double,
            bx: Double,
            by: Double,
            cx: Double,
            cy: Double
        ): Boolean {
            // Points are ordered first by half-plane of their x relative to the centre. An a with
            // x - cx >= 0 sorts after a b with x - cx < 0.
            if (ax - cx >= 0 && bx - cx < 0) { //a点在右侧半区，b点在左侧半区
                return true
            }
            // true means a should be placed after b. clockwiseSortPoints swaps on true, so a point
            // with x - cx >= 0 is moved behind one with x - cx < 0.
            if (ax - cx < 0 && bx - cx >= 0) {
                return false
            }
            // toInt() truncates, so any x - cx in (-1, 1) counts as zero here.
            if ((ax - cx).toInt() == 0 && (bx - cx).toInt() == 0) { //a、b点均位于y=cy直线上
                return ay > by
            }

            //叉积公式：向量X = (Ax-Cx,Ay-Cy);向量Y = (Bx-Cx,By-Cy);
            //向量X❉向量Y = (Ax-Cx)*(By-Cy) - (Bx-Cx)*(Ay-Cy);
            val ss = (ax - cx) * (by - cy) - (bx - cx) * (ay - cy)
            if (ss < 0) {
                return true
            } else if (ss > 0) {
                return false
            }
            // When a, b and the centre are collinear, the point with the larger squared distance
            // from the centre goes later.
            return (ax - cx) * (ax - cx) + (ay - cy) * (ay - cy) > (bx - cx) * (bx - cx) + (by - cy) * (by - cy)
        }

        /**
         * 点集在画布上顺时针排序
         * @param points 点集
         */
        fun clockwiseSortPoints(points: List<PointD>): Array<PointD?> {
            // The centre is the mean of all points. An empty list divides 0 by 0, but no loop body
            // runs, so an empty array is returned.
            val pointNum = points.size
            val ps2Arr = arrayOfNulls<PointD>(pointNum)
            val centerPoint = PointD()
            var x = 0.0
            var y = 0.0
            for (i in 0 until pointNum) {
                val p = points[i]
                x += p.x
                y += p.y
            }
            x /= pointNum.toDouble()
            y /= pointNum.toDouble()
            centerPoint.x = x
            centerPoint.y = y
            // Every slot is filled from the list, which is why the !! reads in the sort cannot
            // meet a null.
            for (i in 0 until pointNum) {
                ps2Arr[i] = points[i]
            }

            // 冒泡排序
            for (i in pointNum - 1 downTo 0) {
                for (j in 0 until i) {
                    val p1 = ps2Arr[j]
                    val p2 = ps2Arr[j + 1]
                    if (pointCompare(p1!!.x, p1.y, p2!!.x, p2.y, centerPoint.x, centerPoint.y)) {
                        val temp = p1
                        ps2Arr[j] = ps2Arr[j + 1]
                        ps2Arr[j + 1] = temp
                    }
                }
            }

            return ps2Arr
        }


        /**
         * 颜色转换-十六进制#000000转Color
         */
        fun convertHexToColor(hex: String): Color {
            // Only the exact lowercase form "fff" is expanded. Any other string shorter than six
            // characters makes substring throw, and a non-hex pair throws from toInt(16). The
            // first six digits are read as red, green and blue, and Color gives an opaque alpha.
            // For example, "#1a2b3c" gives (26, 43, 60).
            var newHex = hex.removePrefix("#")
            if (newHex == "fff") {
                newHex = "ffffff"
            }
            val color = Color(
                newHex.substring(0, 2).toInt(16),
                newHex.substring(2, 4).toInt(16),
                newHex.substring(4, 6).toInt(16)
            )
            return color
        }

        /**
         * HSV 转 RGB
         */
        fun hsvToRgb(hsv: FloatArray): Int {
            // h, s and v are fractions from 0 to 1; h is a fraction of a full turn, not degrees.
            // For example, h = 0.5, s = 1, v = 1 gives c = 1 and x = 1 - |3 % 2 - 1| = 1. That
            // lands in the fourth sextant as (0, 1, 1), which packs to 0x00FFFF.
            val h = hsv[0]
            val s = hsv[1]
            val v = hsv[2]
            val c = v * s
            val x = c * (1 - abs((h * 6 % 2) - 1))
            val m = v - c

            val (r, g, b) = when {
                h < 1f / 6f -> Triple(c, x, 0f)
                h < 2f / 6f -> Triple(x, c, 0f)
                h < 3f / 6f -> Triple(0f, c, x)
                h < 4f / 6f -> Triple(0f, x, c)
                h < 5f / 6f -> Triple(x, 0f, c)
                else -> Triple(c, 0f, x)
            }

            // Packs red, green and blue into the low 24 bits. No alpha byte is set, which is why
            // addColorSaturation adds the input's alpha back.
            return ((r + m) * 255).toInt() shl 16 or
                    (((g + m) * 255).toInt() shl 8) or
                    ((b + m) * 255).toInt()
        }

        /**
         * HSV 转 Color
         * @param h 色相
         * @param s  饱和度
         * @param v 明度
         */
        fun hsvToColor(h: Float, s: Float, v: Float): Color {
            // Compose takes hue in degrees, so the 0..1 fraction is scaled by 360. Color.hsv
            // rejects values outside its ranges, and the resulting color is fully opaque.
            return Color.hsv(hue = h * 360f, saturation = s, value = v)
        }

        /**
         * Rgb转Hsv
         */
        fun rgbToHsv(rgb: Int): FloatArray {
            // Bits above the red byte are masked away, so alpha does not affect the result.
            val r = (rgb shr 16 and 0xFF) / 255f // 提取红色，并归一化到0到1
            val g = (rgb shr 8 and 0xFF) / 255f  // 提取绿色，并归一化到0到1
            val b = (rgb and 0xFF) / 255f        // 提取蓝色，并归一化到0到1

            val maxVal = maxOf(r, g, b)
            val minVal = minOf(r, g, b)

            val delta = maxVal - minVal

            val h: Float
            val s: Float
            val v: Float

            // 计算饱和度
            s = if (maxVal == 0f) 0f else delta / maxVal

            // 计算色相
            h = when {
                delta == 0f -> 0f
                // When red is largest and green is less than blue, adding 6 keeps the hue
                // positive. For example, (255, 0, 128) gives (0 - 0.502) / 1 + 6 = 5.498, and
                // after / 6 that is 0.916. The final h is a fraction in 0..1, matching hsvToRgb.
                maxVal == r -> ((g - b) / delta + if (g < b) 6 else 0)
                maxVal == g -> (b - r) / delta + 2
                else -> (r - g) / delta + 4
            } / 6f

            // 计算明度
            v = maxVal

            return floatArrayOf(h, s, v)
        }

        /**
         * Rgb分量转Hsv
         */
        fun rgbToHsv(red: Int, green: Int, blue: Int): FloatArray {
            // Same method as rgbToHsv(Int), but takes separate channels, each expected in 0..255.
            val r = red / 255f
            val g = green / 255f
            val b = blue / 255f

            val maxVal = maxOf(r, g, b)
            val minVal = minOf(r, g, b)

            val delta = maxVal - minVal

            val s = if (maxVal == 0f) 0f else delta / maxVal

            val h = when {
                delta == 0f -> 0f
                maxVal == r -> ((g - b) / delta + if (g < b) 6 else 0)
                maxVal == g -> (b - r) / delta + 2
                else -> (r - g) / delta + 4
            } / 6

            return floatArrayOf(h, s, maxVal)
        }



        /**
         * 饱和度调节
         * percent 百分比
         */
        fun addColorSaturation(
            color: Int,
            percent: Float
        ): Int {
            // Saturation above 0.5 is raised by percent and saturation at or below 0.5 is lowered,
            // each clamped to 0..1, so colours move away from mid saturation. With percent 0.3, s
            // = 0.8 becomes 1.0 and s = 0.4 becomes 0.1. A negative percent moves saturation the
            // other way.
            val hsv = rgbToHsv(color)
            if (hsv[1] > 0.5) {
                hsv[1] += percent
                if(hsv[1] > 1.0f){
                    hsv[1] = 1.0f
                }
            }else{
                hsv[1] -= percent
                if (hsv[1] < 0.0f) {
                    hsv[1] = 0.0f
                }
            }
            // Alpha is taken from the input, because hsvToRgb returns no alpha byte.
            return (color and 0xFF000000.toInt()) or hsvToRgb(hsv)
        }


        /**
         * 根据背景色，计算对比色
         */
        fun calculateContrastingColor(color: Int): Int {
            // Picks one of two fixed ARGB values depending on isLightColor with its default
            // threshold.
            return if (isLightColor(color)) 0xFF616162.toInt() else 0xFFEEEEEE.toInt()
        }


        /**
         * 饱和度调节（Color）
         * @param color 颜色
         * @param value 调整量
         * @return 调整后的颜色
         */
        fun getLowSaturation(
            color: Color,
            value:Float,
        ): Color {
            // Applies the same saturation rule as addColorSaturation, but builds the result with
            // hsvToColor. The input's alpha is not carried over, so the returned Color is opaque.
            val hsv = rgbToHsv(color.toArgb())
            if (hsv[1] > 0.5) {
                hsv[1] += value
                if(hsv[1] > 1.0f){
                    hsv[1] = 1.0f
                }
            }else{
                hsv[1] -= value
                if (hsv[1] < 0.0f) {
                    hsv[1] = 0.0f
                }
            }
            return hsvToColor(hsv[0],hsv[1],hsv[2])
        }

        suspend fun getQRCodeBitmap(
            content: String,
            width: Int,
            height: Int,
            characterSet: String? = null,
            errorCorrection: String? = null,
            margin: String = "1",
            xColor: Color = Color.Black,
            bgColor: Color = Color.White,
        ): ImageBitmap {
            // Suspends until createQRCodeBitmap returns. margin is passed on as a String.
            return createQRCodeBitmap(content,width,height,characterSet,errorCorrection,margin,xColor,bgColor)
        }

        fun intToByteArray(value: Int): ByteArray {
            return value.toBytes()
        }

        fun longToByteArray(value: Long): ByteArray {
            return value.toBytes()
        }

        fun byteArrayToLong(b: ByteArray): Long {
            return b.toLong()
        }

        @Throws(IOException::class)
        fun writeToStream(value: Int,out:OutputStreamBase){
            out?.write(intToByteArray(value))
        }

        @kotlin.jvm.JvmName("writeIntToStream")
        fun Int.writeToStream(out: OutputStreamBase) = writeToStream(this, out)

        @Throws(IOException::class)
        fun writeToStream(value: Long,out:OutputStreamBase){
            out?.write(longToByteArray(value))
        }

        @Throws(IOException::class)
        fun writeToStream(value: Float,out:OutputStreamBase){
            out?.write(value.toBytes())
        }

        @Throws(IOException::class)
        fun writeOutputStreamString(out: OutputStreamBase, string: String): Boolean{
            // The byte count is written as an Int before the bytes, so a reader knows how many
            // bytes make up the string.
            val data = string.encode()
            out?.write(intToByteArray(data.size))
            out.write(data)
            return true
        }

        @Throws(IOException::class)
        fun writeFileStreamString(out: OutputStreamBase, str: String): Boolean{
            // Same layout as writeOutputStreamString, but the bytes come from bytes() instead of
            // encode().
            val buffer = str.bytes()
            out?.write(intToByteArray(buffer.size))
            out.write(buffer)
            return true
        }

        fun readInputStreamString(inputStreamBase: InputStreamBase): String{
            // A null from readString becomes "".
            val r = inputStreamBase.readString()
            return r ?: ""
        }

        fun readInputStreamFloat(inputStreamBase: InputStreamBase, bytes: ByteArray = ByteArray(4)): Float {
            return inputStreamBase.readFloat()
        }

        fun readInputStreamInt(inputStreamBase: InputStreamBase, bytes: ByteArray = ByteArray(4)): Int {
            return inputStreamBase.readInt32()
        }

        fun readInputStreamLong(inputStreamBase: InputStreamBase, bytes: ByteArray = ByteArray(8)): Long {
            return inputStreamBase.readInt64()
        }

        fun listFiles(path: String?, suffix:String?, withDir: Boolean): List<String> {
            // A null path throws from !!. A path that is not a directory gives an empty list. Only
            // direct children are listed, as absolute paths.
            val f = File(path!!)
            val result = ArrayList<String>()
            if (!f.isDirectory)
                return result
            val files: List<File>? = f.listFiles()
            if (files != null) {
                for (r in files) {
                    // A null suffix keeps every entry. Otherwise an entry is kept when its name
                    // ends with the suffix, or when withDir is set and it is a directory whose
                    // name does not start with ".".
                    if(suffix==null || r.name.endsWith(suffix) || (withDir && r.isDirectory && !r.name.startsWith("."))) {
                        result.add(r.absolutePath)
                    }
                }
            }
            return result
        }

        fun isMainThread(): Boolean{
            return Thread.isMainThread()
        }

        fun dumpLine(msg: String? = null){
            // On iOS and Harmony the message is logged without any stack lookup.
            if (isIOS() || isHarmony()) {
                if(msg!=null){
                    XLog.dbg(msg)
                }
                return
            }
            var logInfo: String = Exception().stackTraceToString()

            var split = logInfo.split("\n")
            var total = -1
            for (s in split) {
                total++
                if (s.contains("dumpLine")) {
                    // Looks at the first stack line that mentions dumpLine and takes the line two
                    // below it when there is no message, or one below it when there is one.
                    // getOrNull gives "null" in the log instead of throwing when the trace is too
                    // short.
                    var cls = split.getOrNull(total + (if (msg == null) 2 else 1))
                    XLog.dbg((if (msg == null) "" else "$msg: ") + cls.toString())
                    break
                }
            }
        }

        fun getLineInfo(offset: Int = 0): String {
            if (isIOS()) {
                return "ios not support line info"
            }
            var logInfo: String = Exception().stackTraceToString()
            var split = logInfo.split("\n")
            var total = -1
            for (s in split) {
                ++total
                if (s.contains("getLineInfo")) {
                    // offset moves further along the trace, so 0 gives the line just below the
                    // first "getLineInfo" line and 1 the next one. An index past the end returns
                    // "".
                    var cls = split.getOrNull(total + 1 + offset)?.trim()
                    return cls ?: ""
                }
            }
            return ""
        }

        fun getStackTrace(e: Exception): String{
            return e.stackTraceToString()
        }

        fun isZh(context: ComposeContext): Boolean{
            // True only when the string resource resolves to exactly "中文" in the current locale.
            return stringBlock(Res.string.chinese) == "中文"
        }

        fun isCharging(context: ComposeContext): Boolean{
            // Returns false on every platform. Outside desktop it also logs an error each time it
            // is called.
            if(!isDesktop()){
                XLog.error("!!! CHECK: isCharging")
            }
            return false
        }

        fun dumpStack(force: Boolean = false) {
            // force dumps on iOS as well.
            if (!force && isIOS()) {
                XLog.dbg("no dump for ios")
                return
            }
            XLog.dbg(Exception().stackTraceToString())
        }

        fun dumpStack(msg: String, level:Int) {
            if (isIOS()) {
                XLog.dbg("no dump for ios")
                return
            }
            var logInfo: String = Exception().stackTraceToString()

            var split = logInfo.split("\n")
            // The message is logged only when it is not empty.
            if (msg.length > 0) {
                XLog.dbg(msg)
            }
            if (split.isNullOrEmpty()) return
            var total = -1
            for (s in split) {
                total++
                if (total > level) break
                XLog.dbg(s)
            }
        }

        /**
         * Base for the isLightColor threshold: 256 times the lightness factor.
         */
        private val RGB_TOTAL_COLORS = 256
        private val DEFAULT_LIGHTNESS_THRESHOLD = 0.6f

        private val OPAQUE_ALPHA = round(255f).toInt()

        private val TRANSPARENT_ALPHA = round(229.5f).toInt()

        private val COLOR_FULLY_WHITE = round(255f).toInt()

        private val COLOR_PARTIALLY_BLACK = round(102f).toInt()


        /**
         * false means free. compareAndSet(false, true) takes the flag, and the finally block of
         * writeToFileWithCheck clears it, so an early return or a thrown exception still releases
         * it.
         */
        private val writeLock = atomic(false)
        fun writeToFileWithCheck(path: String, content: String): Boolean{
            try {
                // 自旋等待获取写锁
                while (!writeLock.compareAndSet(false, true)) sleep(10L)

                val file = File(path)
                val parentPath = FileUtils.getParentPath(path)
                FileUtils.checkAndCreateParent(File(path))
                var fileDir = File(parentPath)
                if (!fileDir.exists()) {
                    if (!fileDir.mkdirs()) {
                        return false
                    }
                }
                // Content is written to "<path>.tmp" and read back. The target is replaced only
                // when the read-back text equals content.
                var tempPath = "$path.tmp"
                var tempFile = File(tempPath)
                var out = tempFile.outputStream()
                out?.run {
                    out.write(content.bytes())
                    out.close()
                }
                // 临时文件内容校验通过后替换原文件
                if (readFromFile(tempPath) == content) {
                    // The temp file is renamed over the target. Any old content is first moved
                    // to "<path>.tmp2".
                    if (file.exists() && !file.renameTo("$path.tmp2".toFile())) {
                        return false
                    }
                    // A failed rename returns false, and the finally block still clears the lock.
                    if (!tempFile.renameTo(path.toFile())) {
                        return false
                    }
                } else return false // the temp file doesn't hold what was written
            } catch(e: Exception) {
                // The exception goes to the caller unchanged, and the lock is cleared by finally
                // before it leaves.
                throw e
            }finally {
                writeLock.value = false
            }

            return true
        }

        fun saveToFile(path: String, content: String): Boolean{
            return saveToFile(path, content, false)
        }

        fun saveToFile(path: String, content: String, keepTemp: Boolean): Boolean {
            val file = File(path)
            val tempPath = path + ".temp"
            val tempPath2 = path + ".temp2"
            // When the file exists, content goes to ".temp" first. A new file is written directly.
            val (filePath,needCopy) = if(file.exists()) tempPath to true else (path to false)
            writeToFile(filePath, content, true)
            if(needCopy){
                // The old file is copied to ".temp2" before ".temp" is copied over it. Both helper
                // files are then deleted.
                FileUtils.copyFile(file, File(tempPath2))
                FileUtils.copyFile(File(tempPath), file)
                File(tempPath2).delete()
                File(tempPath).delete()
            }
            return true
        }


        fun writeToFile(path: String, content: String, sync: Boolean = false): Boolean {
            val file = File(path)
            val parentPath = FileUtils.getParentPath(path)
            FileUtils.checkAndCreateParent(File(path))
            var fileDir = File(parentPath)
            // Returns false only when the parent directory cannot be created. Otherwise the file
            // is written with content's bytes, replacing what was there.
            if (!fileDir.exists()) {
                if (!fileDir.mkdirs()) {
                    return false
                }
            }
            var out = file.outputStream()
            out?.run {
                out.write(content.bytes())
                out.close()
            }
            return true
        }


        /**
         * 与writeToFile相反
         */
        fun readFromFile(path: String): String {
            try {
                val file = File(path)
                if(file.exists()){
                    // A missing file, a null stream, an empty file and any exception all give "",
                    // so callers cannot tell these cases apart.
                    val text = file.inputStream()?:return ""
                    if (text.length() > 0L) {
                        // Create a ByteArray to hold the data, then read into it
                        val reader = ByteArray(text.length().toInt())
                        text.read(reader)
                        text.close()
                        return reader.string()
                    }
                }
                return ""
            } catch (e: Exception) {
                return ""
            }
        }

        fun runInOneUIThread( function: () -> Unit) {
            // A pool whose alive flag is false is replaced, and a pool whose running flag is false
            // is started. A task is therefore queued only after start has been called on the
            // current pool. The three functions below follow the same steps, each with its own
            // pool.
            if (!oneOneUIThread.alive) oneOneUIThread = ThreadPool()
            if (!oneOneUIThread.running) oneOneUIThread.start()
            oneOneUIThread.addTask(function)
        }



        fun runInOnePdfThread( function: () -> Unit) {
            if (!onePdfThread.alive) onePdfThread = ThreadPool()
            if (!onePdfThread.running) onePdfThread.start()
            onePdfThread.addTask(function)
        }

        fun runInOneNetThread( function: () -> Unit) {
            if (!oneNetThread.alive) oneNetThread = ThreadPool()
            if (!oneNetThread.running) oneNetThread.start()
            oneNetThread.addTask(function)
        }

        fun runInOneThread( function: () -> Unit) {
            if (!oneThread.alive) oneThread = ThreadPool()
            if (!oneThread.running) oneThread.start()
            oneThread.addTask(function)
        }

        fun runInUIBlock(function: () -> Unit) {
            if (!isMainThread()) {
                // Off the main thread, the caller blocks until function has finished on Main. On
                // the main thread it runs inline, because blocking the main thread while waiting
                // for Main would never finish.
                runBlocking { withContext(Dispatchers.Main) { function() } }
            }else{
                function()
            }
        }

        suspend fun runInUIBlockSuspend(function: suspend () -> Unit) {
            if (!isMainThread()) {
                // Even though this function suspends, runBlocking still blocks the calling thread
                // until function returns.
                runBlocking { withContext(Dispatchers.Main) { function() } }
            }else{
                function()
            }
        }

        fun runInMainRoutineSuspend(delay: Long = 0L, function: suspend CoroutineScope.() -> Unit) {
            // GlobalScope ties the coroutine to no lifecycle, so it still runs after whatever
            // started it is gone. A delay of 0 does not wait.
            GlobalScope.launch(Dispatchers.Main) {
                kotlinx.coroutines.delay(delay)
                function()
            }
        }

        fun runInMainRoutine(delay: Long = 0L, function: () -> Unit) {
            GlobalScope.launch(Dispatchers.Main) {
                kotlinx.coroutines.delay(delay)
                function()
            }
        }

        fun runInIORoutineSuspend(delay: Long = 0L, function: suspend CoroutineScope.() -> Unit) {
            GlobalScope.launch(Dispatchers.IO) {
                kotlinx.coroutines.delay(delay)
                function()
            }
        }

        fun runInRoutineSuspend(delay: Long = 0L, function: suspend CoroutineScope.() -> Unit) {
            // The new thread only launches the coroutine and finishes. The delay and the work run
            // on Dispatchers.Default.
            runInNewThread {
                GlobalScope.launch(Dispatchers.Default) {
                    kotlinx.coroutines.delay(delay)
                    function()
                }
            }
        }

        fun runInRoutine(delay: Long = 0L, function: () -> Unit) {
            GlobalScope.launch(Dispatchers.Default) {
                kotlinx.coroutines.delay(delay)
                function()
            }
        }




        fun runInNewThread(delay: Long = 0L, function: () -> Unit) {
            runInThread {
                // Only a positive delay sleeps. The computation and IO variants below always call
                // sleep, which returns at once for zero or less.
                if (delay > 0) sleep(delay)
                function()
            }
        }

        fun runInComputationThread(delay: Long = 0L, function: () -> Unit) {
            runInThread {
                sleep(delay)
                function()
            }
        }

        fun runInIOThread(delay: Long, function: () -> Unit) {
            runInThread {
                sleep(delay)
                function()
            }
        }

        fun runIntervalInUI(interval: Long, delay: Long, count: Int, function: () -> Unit
                            , start: () -> Unit, last: ((Int) -> Unit)? = null
                            ,stop: (() -> Boolean)? = null) {
            // Each round waits interval, calls start once before the first call of function, and
            // checks stop both before and after function. count > 0 limits the calls and count <=
            // 0 repeats until stop returns true. last receives the remaining count: count 3 with
            // no stop gives three calls and then last(0).
            GlobalScope.launch(Dispatchers.Main) {
                if (delay > 0) {
                    kotlinx.coroutines.delay(delay)
                }
                var isStart = false
                var total = count
                while (true) {
                    kotlinx.coroutines.delay(interval)
                    if(!isStart){
                        start()
                        isStart = true
                    }
                    if(stop!=null&&stop()){
                        last?.invoke(total)
                        break
                    }
                    function()
                    total--
                    if((stop!=null&&stop()) || (count>0 && total<=0)){
                        last?.invoke(total)
                        break
                    }
                }
            }
        }


        fun runInterval(interval: Long, delay: Long, count: Int, function: () -> Unit
                        , start: () -> Unit, last: ((Int) -> Unit)? = null
                        ,stop: (() -> Boolean)? = null) {
            runInThread {
                if (delay > 0) {
                    sleep(delay)
                }
                var isStart = false
                var total = count
                var ms = 0L
                while (true) {
                    // After the first round, it sleeps only for what remains of interval. For
                    // example, with interval 100, a previous tick at 1000 and now 1030, it sleeps
                    // 70. A gap of 2 ms or less, or an overrun, skips the sleep.
                    var current = currentTime()
                    if (ms > 0L) {
                        val diff = interval - (current - ms)
                        if (diff > 0L && diff > 2) sleep(diff)
                    }else{
                        sleep(interval)
                    }
                    // The tick is stamped before start, stop and function run, so their time
                    // counts against the next wait. With testCurrentTime fixed, elapsed time reads
                    // as 0 and each round sleeps the full interval.
                    ms = currentTime()
                    if(!isStart){
                        start()
                        isStart = true
                    }
                    if(stop!=null&&stop()){
                        last?.invoke(total)
                        break
                    }
                    function()
                    total--
                    // count<=0 时无限循环，直到 stop 返回 true
                    if((stop!=null&&stop()) || (count>0 && total<=0)){
                        last?.invoke(total)
                        break
                    }
                }
            }
        }

        fun runInUIThreadWitchCheck(function: () -> Unit) {
            if(!isMainThread()){
                // Off the main thread, this posts and returns without waiting for function to run,
                // unlike runInUIBlock.
                GlobalScope.launch(Dispatchers.Main) { function() }
            }else{
                function()
            }
        }

        fun runInUIThread(delay: Long, function: () -> Unit) {
            // With a delay, or off the main thread, it passes through a new thread that sleeps and
            // then posts to Main. Otherwise it posts directly. In both cases function runs later
            // through the Main dispatcher, not inline.
            if(delay>0 || !isMainThread()) runInNewThread(delay){
                GlobalScope.launch(Dispatchers.Main) { function() }
            } else{
                GlobalScope.launch(Dispatchers.Main) { function() }
            }

        }

        fun runInUIThread(function: () -> Unit) {
            // On iOS the call goes to runInNativeUIThread instead of a coroutine on Main.
            if(isIOS()){
                runInNativeUIThread(function)
            }else{
                GlobalScope.launch(Dispatchers.Main) { function() }
            }
        }

        fun sleep(length: Long) {
            // Zero or negative lengths return at once without calling sleepMs.
            if (length > 0) sleepMs(length)
        }

        /**
         * 毫秒
         */
        fun runInterval(ms: Long, function: () -> Unit,stop: (() -> Boolean)? = null) {
            // Each round sleeps first and then checks stop before calling function. Without stop,
            // the loop never ends.
            runInThread {
                while (true) {
                    sleep(ms)
                    if(stop!=null&&stop())break
                    function()
                }
            }
        }

        // The property form the pencil stroke's PDF export reads
        val isHarmony: Boolean @JvmName("isHarmonyValue") get() = isHarmony()

        // The named form of runInNewThread its callers use (runInNewThread(block = ...))
        fun runInNewThread(block: () -> Unit, delay: Long = 0L) = runInNewThread(delay, block)
    }
}
