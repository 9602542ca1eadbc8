/**
 * One search hit: type is the kind of entry (2 or 3 here), order its index.
 */
class SearchResult 
{
	public int type;
	public int order;
	
	public SearchResult(int type, int order){
		this.type = type;
		this.order = order;
	}	
}
