/**
 * Holds the Arabic label strings used by the screens: command names, list and form titles, search
 * prompts and an alert message. Interface fields are implicitly public static final, so classes
 * read them as Constants.name without implementing the interface.
 */
interface Constants {
	
	String swarList = "الأذكار";
	
	String show = "عرض";
	
	String search = "بحث";
	
	String settings = "ضبط";
	
	String showStore = "عرض المفكرة";
	
	String exit = "خروج من البرنامج";
	
	String back = "رجوع";
	
	String innerback = "رجوع";
	
	String next = "تالي";
	
	String previous = "سابق";

	String meanings = "معاني الكلمات";
	
	String memory = "إضافة للمفكرة";
	
	String basmala = "بسم الله الرحمن الرحيم";
	
	String sadaka = "صدق الله العظيم";
	
	String ayatoha = "آياتها";
	
	String aya = "الآيه ";
	
	String remove = "حذف";
	
	String memoryShow = "عرض المفكرة";
	
	String searchText = "أكتب الكلمة أو الجملة المراد البحث عنها. ثم اضغط بحث :";
	
	String allah = "الله";
	
	String result = "النتيجة";
	
	String SearchResult = "نتيجة البحث";
	
	String ok = "موافق";
	
	String option1Text = "10 أدخل عدد الآيات بالصفحة :";
	
	String gotoaya = "الذهاب لآيه..";
	
	String alert = "الآيه المدخلة خارج نطاق الجزء أو السورة";
		
}
