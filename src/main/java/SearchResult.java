/**
 * One search hit: num1 is the kind of entry (2 or 3 here), num2 its index.
 */
class SearchResult 
{
	public int num1;
	public int num2;
	
	public SearchResult(int num1, int num2){
		this.num1 = num1;
		this.num2 = num2;
	}	
}
